/*
 * Supplies MessageProviderClient with a fixed request code, a cast and a parser for
 * ErrorClusterStatsResponse, and overrides getTimestamp so that the request's own time is used.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import unnamed.ErrorClusterStatsRequest;
import unnamed.ErrorClusterStatsResponse;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Message client for ErrorClusterStatsResponse.
 */
public final class ErrorClusterStatsProviderClient extends MessageProviderClient {

  @Override
  protected final int getRequestCode(ProviderRequestBase providerRequestBase) {
    // The code is the same for every request.
    return 32;
  }

  @Override
  protected final MessageNano castMessage(MessageNano messageNano) {
    // Any other message type fails the cast.
    return (ErrorClusterStatsResponse) messageNano;
  }

  @Override
  protected final MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    // Merges the bytes into a new message; malformed bytes raise
    // InvalidProtocolBufferNanoException.
    return (ErrorClusterStatsResponse) MessageNano.mergeFrom(new ErrorClusterStatsResponse(), bytes);
  }

  @Override
  protected final long getTimestamp(ProviderRequestBase errorClusterRequest) {
    // The timestamp comes from the request's timeMillis; the request must be an
    // ErrorClusterStatsRequest.
    return ((ErrorClusterStatsRequest) errorClusterRequest).timeMillis;
  }
}
