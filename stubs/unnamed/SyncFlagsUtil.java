// Stands in for the push library's checks of a sync's kind (a bundled copy).
package unnamed;

public final class SyncFlagsUtil {
  private SyncFlagsUtil() {}

  public static void check(SyncFlags flags) {
    Checks.checkNotNull(flags);
  }
}
