// Stands in for androidx's Lifecycle (a bundled copy, obfuscated as wr): the observers of an
// activity's lifecycle.
package unnamed;

public abstract class wr {
  public abstract void addObserver(Object observer);

  public abstract void removeObserver(Object observer);
}
