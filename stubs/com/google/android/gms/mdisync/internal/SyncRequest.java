// Stands in for Play services' profile-sync request; no job reaches profile sync here.
package com.google.android.gms.mdisync.internal;

import com.google.android.gms.mdisync.SyncOptions;

public class SyncRequest {
  /** The kind of sync asked for. */
  public final int type;

  public SyncRequest(int type, byte[] payload, SyncOptions options, long timeMillis) {
    this.type = type;
  }
}
