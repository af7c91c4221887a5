package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import unnamed.ErrorClusterRequest;
import unnamed.ErrorClusterStatsData;
import unnamed.MessageParseException;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Message client for ErrorClusterStatsData.
 */
public final class ErrorClusterStatsProviderClient extends MessageProviderClient {

  @Override
  protected final int getRequestCode(ProviderRequestBase providerRequestBase) {
    // Every request maps to request code 32, whatever its fields.
    return 32;
  }

  @Override
  protected final MessageNano castMessage(MessageNano messageNano) {
    return (ErrorClusterStatsData) messageNano;
  }

  @Override
  protected final MessageNano parseMessage(byte[] bytes) throws MessageParseException {
    return (ErrorClusterStatsData) MessageNano.mergeFrom(new ErrorClusterStatsData(), bytes);
  }

  @Override
  protected final long getTimestamp(ProviderRequestBase errorClusterRequest) {
    // The timestamp comes from the request's timeMillis; the request must be an
    // ErrorClusterRequest.
    return ((ErrorClusterRequest) errorClusterRequest).timeMillis;
  }
}
