/*
 * Supplies MessageProviderClient with a fixed request code, a cast to AppState and a parser that
 * merges bytes into a new AppState.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

public final class AppStateProviderClient extends MessageProviderClient {

  @Override
  protected final int getRequestCode(ProviderRequestBase providerRequestBase) {
    return 25;
  }

  @Override
  protected final MessageNano castMessage(MessageNano messageNano) {
    // Any other message type fails the cast.
    return (AppState) messageNano;
  }

  @Override
  protected final MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    // Malformed bytes raise InvalidProtocolBufferNanoException, so nothing is returned.
    return (AppState) MessageNano.mergeFrom(new AppState(), bytes);
  }
}
