// Stands in for the push library's builder of a preference key (a bundled copy).
package unnamed;

public final class PreferenceBuilder {
  private String key = "";

  public void setKey(String key) {
    this.key = key;
  }

  public Preference build() {
    return new Preference(key);
  }
}
