// Stands in for Play services' Phenotype Configuration: the flags of one configuration.
package com.google.android.gms.phenotype;

public final class Configuration {
  public final Flag[] flags;
  public final String[] deletedFlags;

  public Configuration(Flag[] flags, String[] deletedFlags) {
    this.flags = flags;
    this.deletedFlags = deletedFlags;
  }
}
