// Stands in for Play services' Feature: a named capability an API call needs on the device.
package com.google.android.gms.common;

public class Feature {
  public final String name;

  public Feature(String name) {
    this.name = name;
  }
}
