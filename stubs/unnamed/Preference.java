// Stands in for the push library's notification preference key (a bundled copy).
package unnamed;

public final class Preference {
  /** The key Dart names the preference by. */
  public final String value;

  Preference(String value) {
    this.value = value;
  }
}
