// Stands in for the GrowthKit library's reference to the app's current handler (a bundled copy):
// the lifecycle the GrowthKit handlers observe, in which the handler last added is the current
// one, until it is removed.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class HandlerReference extends Lifecycle {
  public final AtomicReference<Object> reference = new AtomicReference<>();

  public HandlerReference(char[] unused) {}

  @Override
  public void addObserver(LifecycleObserver observer) {
    reference.set(observer);
  }

  @Override
  public void removeObserver(LifecycleObserver observer) {
    reference.compareAndSet(observer, null);
  }
}
