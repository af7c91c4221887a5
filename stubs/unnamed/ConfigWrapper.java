// Stands in for a bundled library's holder of its Play services client (a bundled copy).
package unnamed;

public class ConfigWrapper {
  public Object holder;
}
