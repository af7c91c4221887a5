package unnamed;

public final class AccountNameProvider implements FutureSupplier {
  public Optional accountName = Absent.INSTANCE;

  @Override
  public final ListenableFuture getFuture() {
    return this.accountName.isPresent()
        ? FutureUtils.immediateFuture(this.accountName)
        : FutureUtils.immediateNullFuture();
  }
}
