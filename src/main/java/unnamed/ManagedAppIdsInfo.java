package unnamed;

import it.unimi.dsi.fastutil.longs.LongCollection;

/** The apps of a developer account in list order, and how many of them need attention. */
public final class ManagedAppIdsInfo {
  public final LongCollection appIds;
  public final int numAppsNeedingAttention;

  private ManagedAppIdsInfo(LongCollection appIds, int numAppsNeedingAttention) {
    this.appIds = appIds;
    this.numAppsNeedingAttention = numAppsNeedingAttention;
  }

  public static ManagedAppIdsInfo create(LongCollection appIds, int numAppsNeedingAttention) {
    return new ManagedAppIdsInfo(appIds, numAppsNeedingAttention);
  }
}
