package unnamed;

/** Stands in for Guava's FutureCallback (a bundled copy): told a future's value or failure. */
public interface FutureCallback<V> {
  void onSuccess(V result);

  void onFailure(Throwable failure);
}
