/*
 * Supplies the three message-specific hooks that MessageProviderClient calls: a fixed request
 * code, a cast of a response to ListingExperimentsResponse, and parsing of stored bytes into a new
 * ListingExperimentsResponse.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import unnamed.ListingExperimentsResponse;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Caches an app's listing experiments (ListingExperimentsResponse) in the Detail table.
 */
public final class ListingExperimentsProviderClient extends MessageProviderClient {
  @Override
  protected int getRequestCode(ProviderRequestBase request) {
    // The request is ignored, so every request through this client gets the same code.
    return 40;
  }

  @Override
  protected MessageNano castMessage(MessageNano response) {
    // A response of any other message type throws ClassCastException here.
    return (ListingExperimentsResponse) response;
  }

  @Override
  protected MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    // Merges into a new, empty message so no fields carry over between parses; malformed bytes
    // throw InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new ListingExperimentsResponse(), bytes);
  }
}
