// Stands in for the push library's read of an account's notification preferences (a bundled copy).
package unnamed;

import java.util.List;

public final class ThreadSnapshot {
  /** The {@link ThreadEntry}s read. */
  public final List entries;

  public ThreadSnapshot(List entries) {
    this.entries = entries;
  }
}
