// Stands in for Play services' profile-sync features (a bundled copy).
package unnamed;

import com.google.android.gms.common.Feature;

public final class SyncFeatures {
  private SyncFeatures() {}

  public static final Feature PRIMARY = new Feature("PRIMARY");
  public static final Feature SECONDARY = new Feature("SECONDARY");
}
