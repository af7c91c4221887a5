// Stands in for Play services' feedback ThemeSettings: the theme mode and primary colour that the
// help and feedback screens take.
package com.google.android.gms.feedback;

public final class ThemeSettings {
  public int theme;
  public int primaryColor;
}
