// Stands in for the push library's pending cache entry (a bundled copy): its owner and URI.
package unnamed;

public class Pending {
  public Object owner;
  public Object uri;
}
