// Stands in for a bundled library's context list (a bundled copy); its reader only loads it.
package unnamed;

public final class ContextList {
  public static final int FLAG = 0;

  private ContextList() {}
}
