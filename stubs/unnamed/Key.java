// Stands in for the GrowthKit library's key of a stored promotion (a bundled copy).
package unnamed;

public final class Key {
  private Key() {}

  public static Object forEntry(PromoEntry entry) {
    return entry.key;
  }
}
