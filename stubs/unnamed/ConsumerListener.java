// Stands in for a bundled library's FutureCallback that hands each outcome to a consumer.
package unnamed;

import java.util.function.Consumer;

public final class ConsumerListener<V> implements FutureCallback<V> {
  private final Consumer<? super V> onSuccess;
  private final Consumer<? super Throwable> onFailure;

  public ConsumerListener(Consumer<? super V> onSuccess, Consumer<? super Throwable> onFailure) {
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  @Override
  public void onSuccess(V result) {
    onSuccess.accept(result);
  }

  @Override
  public void onFailure(Throwable failure) {
    onFailure.accept(failure);
  }
}
