// Stands in for the push library's stored notification preference (a bundled copy): its key and
// state (1, 2 or 3).
package unnamed;

public final class ThreadEntry {
  public final Preference key;
  public final int state;

  public ThreadEntry(Preference key, int state) {
    this.key = key;
    this.state = state;
  }
}
