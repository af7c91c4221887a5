// Stands in for Play services' FRDProductSpecificDataEntry: one product specific value that the
// help takes as a field relationship descriptor message, in its wire form.
package com.google.android.gms.googlehelp;

public final class FRDProductSpecificDataEntry {
  public final byte[] value;

  public FRDProductSpecificDataEntry(byte[] value) {
    this.value = value;
  }
}
