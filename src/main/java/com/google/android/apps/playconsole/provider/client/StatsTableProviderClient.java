/*
 * Adapts the generic message cache to stats table responses. It derives the request code from the
 * request's metric via ProviderUtils.protocolVersionOf, parses stored bytes into
 * StatsTableResponse, and takes the timestamp from the request's source. It keys requests the same
 * way the series client does.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.ProviderRequestBase;
import unnamed.ProviderUtils;
import unnamed.StatsRequest;
import unnamed.StatsTableResponse;
import unnamed.MessageProviderClient;

public final class StatsTableProviderClient extends MessageProviderClient {
  @Override
  protected int getRequestCode(ProviderRequestBase request) {
    return ProviderUtils.protocolVersionOf(
        ((StatsRequest) request).metric);
  }

  @Override
  protected MessageNano castMessage(MessageNano response) {
    return (StatsTableResponse) response;
  }

  @Override
  protected MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new StatsTableResponse(), bytes);
  }

  @Override
  protected long getTimestamp(ProviderRequestBase request) {
    return ((StatsRequest) request).source.timestampMillis;
  }
}
