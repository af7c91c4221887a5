// Stands in for the account menu library's pairing of accounts with their results (a bundled
// copy). No job here reaches it.
package unnamed;

import java.util.List;

public final class Wrapper implements FutureSupplier {
  public Wrapper(FunctionContext context, List accounts, List futures) {}

  @Override
  public ListenableFuture getFuture() {
    throw new UnsupportedOperationException();
  }
}
