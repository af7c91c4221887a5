/*
 * Supplies the hooks that MessageProviderClient calls: a fixed request code, a cast to
 * OrdersResponse, and parsing of stored bytes into a new OrdersResponse.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import unnamed.OrdersResponse;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Caches an app's orders (OrdersResponse) in the Detail table.
 */
public final class OrdersProviderClient extends MessageProviderClient {
  @Override
  protected int getRequestCode(ProviderRequestBase request) {
    // The request is ignored, so every request through this client gets this code.
    return 41;
  }

  @Override
  protected MessageNano castMessage(MessageNano response) {
    // Any other message type throws ClassCastException.
    return (OrdersResponse) response;
  }

  @Override
  protected MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    // Parses into an empty message each time; bad bytes throw InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new OrdersResponse(), bytes);
  }
}
