/*
 * Keeps the account name set over the method channel and hands it out as an already completed
 * future, or a null future while it is absent.
 */
package unnamed;

public final class AccountNameProvider implements FutureSupplier {
  public Result accountName = Absent.INSTANCE;

  @Override
  public final ListenableFuture getFuture() {
    return this.accountName.isPresent()
        ? SdkUtils.immediateFuture(this.accountName)
        : SdkUtils.immediateNullFuture();
  }
}
