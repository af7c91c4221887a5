// Stands in for Guava's immediateVoidFuture() value (a bundled copy): done with null.
package unnamed;

public final class ImmediateVoidFuture extends ReadyFuture<Void> {
  public static final ImmediateVoidFuture INSTANCE = new ImmediateVoidFuture();

  public ImmediateVoidFuture() {
    super(null);
  }
}
