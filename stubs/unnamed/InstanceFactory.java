// Stands in for Dagger's InstanceFactory (a bundled copy): a Provider of one instance.
package unnamed;

public final class InstanceFactory<T> implements Provider<T> {
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
