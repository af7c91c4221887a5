// Stands in for Play services' ConnectionResult: the status of a check for Play services.
package com.google.android.gms.common;

public final class ConnectionResult {
  public static final int SUCCESS = 0;
  /** Play services is not on the device. */
  public static final int SERVICE_MISSING = 1;

  private ConnectionResult() {}
}
