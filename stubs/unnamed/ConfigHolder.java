// Stands in for a bundled library's file store binding (a bundled copy): what holds its client.
package unnamed;

public class ConfigHolder {
  public ConfigWrapper holder;
}
