// Stands in for Play services' file store features (a bundled copy).
package unnamed;

import com.google.android.gms.common.Feature;

public final class MobStoreFeatures {
  public static final Feature DELETE = new Feature("mobstore_delete");

  private MobStoreFeatures() {}
}
