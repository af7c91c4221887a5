// Stands in for javax.inject's Provider and Dagger's Factory and Lazy (bundled copies): gives a
// value on each call.
package unnamed;

public interface Provider<T> {
  T get();
}
