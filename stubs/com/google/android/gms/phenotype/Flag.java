// Stands in for Play services' Phenotype Flag: a named flag value of one of five types.
package com.google.android.gms.phenotype;

import android.util.Base64;

public final class Flag {
  public final String name;
  /** 1 long, 2 boolean, 3 double, 4 string, 5 bytes. */
  public final int flagType;
  private final String text;
  private final Object value;

  /** A flag of the type from its value's text (bytes in Base64); a number that doesn't read throws. */
  public Flag(String name, String text, int flagType) {
    this.name = name;
    this.text = text;
    this.flagType = flagType;
    value =
        flagType == 1 ? (Object) Long.valueOf(text)
            : flagType == 2 ? (Object) Boolean.valueOf(text)
            : flagType == 3 ? (Object) Double.valueOf(text)
            : flagType == 5 ? Base64.decode(text, Base64.DEFAULT) : text;
  }

  public long getLong() {
    return (Long) value;
  }

  public boolean getBoolean() {
    return (Boolean) value;
  }

  public double getDouble() {
    return (Double) value;
  }

  public String getString() {
    return (String) value;
  }

  public byte[] getBytesValue() {
    return (byte[]) value;
  }

  /** The text of the value, as the flag was made from it. */
  @Override
  public String toString() {
    return text;
  }
}
