/*
 * Adapts the generic message cache to stats series responses. The request code comes from the
 * request's metric through ProviderUtils.protocolVersionOf, so requests for different metrics can
 * map to different codes. Stored bytes are parsed into GetStatsSeriesMobileResponse. getTimestamp
 * returns the millisecond timestamp on the request's source.
 */
package com.google.android.apps.playconsole.provider.client;

import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.vending.developer.tiara.api.nano.GetStatsSeriesMobileResponse;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import unnamed.ProviderRequestBase;
import unnamed.ProviderUtils;
import unnamed.StatsRequest;
import unnamed.MessageProviderClient;

public final class StatsSeriesProviderClient extends MessageProviderClient {
  @Override
  protected int getRequestCode(ProviderRequestBase request) {
    return ProviderUtils.protocolVersionOf(
        ((StatsRequest) request).metric);
  }

  @Override
  protected MessageNano castMessage(MessageNano response) {
    return (GetStatsSeriesMobileResponse) response;
  }

  @Override
  protected MessageNano parseMessage(byte[] bytes) throws InvalidProtocolBufferNanoException {
    return MessageNano.mergeFrom(new GetStatsSeriesMobileResponse(), bytes);
  }

  @Override
  protected long getTimestamp(ProviderRequestBase request) {
    return ((StatsRequest) request).source.timestampMillis;
  }
}
