/*
 * Supplies the overrides that MessageProviderClient calls for app release responses: a fixed
 * request code, a cast and a parser.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import unnamed.AppReleasesResponse;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Message client for AppReleasesResponse.
 */
public final class AppReleasesProviderClient extends MessageProviderClient {

  @Override
  protected final int getRequestCode(ProviderRequestBase providerRequestBase) {
    return 27;
  }

  @Override
  protected final MessageNano castMessage(MessageNano messageNano) {
    // Fails with ClassCastException on any other message type.
    return (AppReleasesResponse) messageNano;
  }

  @Override
  protected final MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    // Merges the bytes into a new, empty AppReleasesResponse; malformed bytes raise
    // InvalidProtocolBufferNanoException.
    return (AppReleasesResponse) MessageNano.mergeFrom(new AppReleasesResponse(), bytes);
  }
}
