/*
 * Stores review continuation tokens through the generic token cache as UTF-8 bytes, using protocol
 * version 33 for every request. encode expects a String token and decode returns one. If the
 * charset lookup fails, either direction logs the exception and returns null instead of throwing.
 */
package com.google.android.apps.playconsole.provider.client;

import java.io.UnsupportedEncodingException;

import unnamed.LoggerFactory;
import unnamed.ProviderRequestBase;
import unnamed.TokenProviderClient;

public final class ReviewsContinuationTokenProviderClient extends TokenProviderClient {
  private static final LoggerFactory.Logger LOG = LoggerFactory.getLogger(ReviewsContinuationTokenProviderClient.class);

  @Override
  protected int getProtocolVersion(ProviderRequestBase request) {
    return 33;
  }

  @Override
  protected Object decode(byte[] serialized) {
    return decodeUtf8(serialized);
  }

  @Override
  protected byte[] encode(Object tokenValue) {
    return encodeUtf8((String) tokenValue);
  }

  private static byte[] encodeUtf8(String str) {
    try {
      return str.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      LOG.logException(e, true);
      return null;
    }
  }

  private static String decodeUtf8(byte[] serialized) {
    try {
      return new String(serialized, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      LOG.logException(e, true);
      return null;
    }
  }
}
