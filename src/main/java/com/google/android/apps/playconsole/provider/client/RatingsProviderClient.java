/*
 * Configures the generic message cache for ratings. Every request maps to the fixed request code
 * 4. Stored bytes are parsed back into a RatingsResponse, and castMessage requires responses to be
 * of that type.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.ProviderRequestBase;
import unnamed.RatingsResponse;
import unnamed.MessageProviderClient;

public final class RatingsProviderClient extends MessageProviderClient {
  @Override
  protected int getRequestCode(ProviderRequestBase request) {
    return 4;
  }

  @Override
  protected MessageNano castMessage(MessageNano response) {
    return (RatingsResponse) response;
  }

  @Override
  protected MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new RatingsResponse(), bytes);
  }
}
