// Stands in for Play services' ND4CSettings: whether the help's ND4C support is on, for a country.
package com.google.android.gms.googlehelp;

public final class ND4CSettings {
  public boolean enabled;
  public String countryCode;

  public ND4CSettings(boolean enabled, String countryCode) {
    this.enabled = enabled;
    this.countryCode = countryCode;
  }
}
