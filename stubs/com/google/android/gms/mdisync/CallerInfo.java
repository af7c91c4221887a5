// Stands in for Play services' profile-sync caller identity; no job reaches profile sync here.
package com.google.android.gms.mdisync;

public class CallerInfo {
  public CallerInfo(String caller, long version) {}
}
