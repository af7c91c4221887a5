// Stands in for Primes' Clearcut transmitter (Google's, not fetched). No job here sends through it.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import android.content.Context;
import unnamed.ListenableFuture;
import unnamed.MetricEnvelope;

public interface ClearcutMetricSnapshotTransmitter {
  ListenableFuture transmit(Context context, MetricEnvelope envelope);
}
