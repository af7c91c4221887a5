// Stands in for androidx's Lifecycle: the observers of an activity's lifecycle.
package androidx.lifecycle;

public abstract class Lifecycle {
  public abstract void addObserver(LifecycleObserver observer);

  public abstract void removeObserver(LifecycleObserver observer);
}
