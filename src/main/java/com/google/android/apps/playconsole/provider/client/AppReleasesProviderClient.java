package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import unnamed.AppReleasesData;
import unnamed.MessageParseException;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Message client for AppReleasesData.
 */
public final class AppReleasesProviderClient extends MessageProviderClient {

  @Override
  protected final int getRequestCode(ProviderRequestBase providerRequestBase) {
    // Every request maps to request code 27, whatever its fields.
    return 27;
  }

  @Override
  protected final MessageNano castMessage(MessageNano messageNano) {
    return (AppReleasesData) messageNano;
  }

  @Override
  protected final MessageNano parseMessage(byte[] bytes) throws MessageParseException {
    return (AppReleasesData) MessageNano.mergeFrom(new AppReleasesData(), bytes);
  }
}
