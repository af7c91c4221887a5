// Stands in for the GrowthKit library's stored promotion (a bundled copy): its key.
package unnamed;

public class PromoEntry {
  public Object key;
}
