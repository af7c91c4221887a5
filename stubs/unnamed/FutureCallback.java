// Stands in for Guava's FutureCallback (a bundled copy): told a future's value or failure.
package unnamed;

public interface FutureCallback<V> {
  void onSuccess(V result);

  void onFailure(Throwable failure);
}
