// Stands in for the push library's order of registration settings items (a bundled copy); no job
// sorts them here.
package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator<Object> {
  public ItemComparator(int kind) {}

  @Override
  public int compare(Object first, Object second) {
    throw new UnsupportedOperationException();
  }
}
