/*
 * Supplies MessageProviderClient with a request code picked from the request's error type and
 * fatal flag, a cast and a parser for ErrorClustersResponse.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import unnamed.ErrorClustersResponse;
import unnamed.ErrorClustersRequest;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.MessageProviderClient;
import unnamed.ProviderRequestBase;

/**
 * Message client for ErrorClustersResponse, whose request code depends on the request.
 */
public final class CrashesProviderClient extends MessageProviderClient {

  @Override
  protected final int getRequestCode(ProviderRequestBase providerRequestBase) {
    // The request must be an ErrorClustersRequest.
    ErrorClustersRequest crashesRequest = (ErrorClustersRequest) providerRequestBase;
    int errorType = crashesRequest.errorType;
    boolean fatal = crashesRequest.isFatal;
    // Error type 0 gives 9 when fatal and 2 otherwise; type 1 gives 8 or 5. For example, type 1
    // with isFatal false returns 5.
    switch (errorType) {
      case 0:
        return fatal ? 9 : 2;
      case 1:
        return fatal ? 8 : 5;
      default:
        // Any other error type has no code and throws.
        throw new IllegalArgumentException("Unknown error type.");
    }
  }

  @Override
  protected final MessageNano castMessage(MessageNano messageNano) {
    return (ErrorClustersResponse) messageNano;
  }

  @Override
  protected final MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    return (ErrorClustersResponse) MessageNano.mergeFrom(new ErrorClustersResponse(), bytes);
  }
}
