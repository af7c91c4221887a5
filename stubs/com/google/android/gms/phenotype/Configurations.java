// Stands in for Play services' Phenotype Configurations: a package's configuration snapshot.
package com.google.android.gms.phenotype;

public final class Configurations {
  /** The token that commits this snapshot. */
  public final String snapshotToken;
  public final String serverToken;
  public final Configuration[] configurations;
  /** Whether the flags only change those of the current configuration. */
  public final boolean isDelta;

  public Configurations(
      String snapshotToken, String serverToken, Configuration[] configurations, boolean isDelta) {
    this.snapshotToken = snapshotToken;
    this.serverToken = serverToken;
    this.configurations = configurations;
    this.isDelta = isDelta;
  }
}
