// Stands in for the push library's change of a notification preference (a bundled copy): the key
// and its new state (1, 2 or 3).
package unnamed;

public final class PreferenceUpdate {
  public final Preference key;
  public final int state;

  public PreferenceUpdate(Preference key, int state) {
    this.key = key;
    this.state = state;
  }
}
