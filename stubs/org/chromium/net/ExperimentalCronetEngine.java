// Stands in for Cronet's ExperimentalCronetEngine (Google's, not fetched): an engine that speaks
// HTTP/1.1 through HttpURLConnection. It has no QUIC, so the QUIC switch and QUIC hints change
// nothing; the public key pins are checked on each HTTPS stream to a pinned host.
package org.chromium.net;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

public final class ExperimentalCronetEngine extends CronetEngine {
  private final List<Pin> pins;

  private ExperimentalCronetEngine(List<Pin> pins) {
    this.pins = pins;
  }

  public ExperimentalBidirectionalStream.Builder newBidirectionalStreamBuilder(
      String url, BidirectionalStream.Callback callback, Executor executor) {
    return new ExperimentalBidirectionalStream.Builder(this, url, callback, executor);
  }

  /**
   * Throws where the host has unexpired pins and the server's certificates hold none of the
   * pinned keys (SHA-256 of the certificate's encoded public key).
   */
  void checkPins(HttpURLConnection connection) throws IOException {
    if (!(connection instanceof HttpsURLConnection)) {
      return;
    }
    String host = connection.getURL().getHost();
    for (Pin pin : pins) {
      if ((host.equals(pin.host) || pin.includeSubdomains && host.endsWith("." + pin.host))
          && pin.expiration.after(new Date())) {
        boolean pinned = false;
        try {
          for (Certificate certificate : ((HttpsURLConnection) connection).getServerCertificates()) {
            byte[] hash =
                MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
            pinned |= pin.hashes.stream().anyMatch(pinnedHash -> Arrays.equals(pinnedHash, hash));
          }
        } catch (GeneralSecurityException e) {
          throw new IOException(e);
        }
        if (!pinned) {
          throw new IOException("No pinned public key of " + pin.host + " in the certificates");
        }
      }
    }
  }

  private static final class Pin {
    final String host;
    final Set<byte[]> hashes;
    final boolean includeSubdomains;
    final Date expiration;

    Pin(String host, Set<byte[]> hashes, boolean includeSubdomains, Date expiration) {
      this.host = host;
      this.hashes = hashes;
      this.includeSubdomains = includeSubdomains;
      this.expiration = expiration;
    }
  }

  /** The engine's options. */
  public static final class Builder {
    private final List<Pin> pins = new ArrayList<>();

    public Builder(Context context) {}

    public Builder enableQuic(boolean enabled) {
      return this;
    }

    public Builder addQuicHint(String host, int port, int alternatePort) {
      return this;
    }

    public Builder addPublicKeyPins(
        String host, Set<byte[]> hashes, boolean includeSubdomains, Date expiration) {
      pins.add(new Pin(host, hashes, includeSubdomains, expiration));
      return this;
    }

    public ExperimentalCronetEngine build() {
      return new ExperimentalCronetEngine(new ArrayList<>(pins));
    }
  }
}
