package unnamed;

/** Told whether an account is on the device (CallbackAdapter's account lookup), or why not known. */
abstract class AccountPresenceCallback {
    public abstract void onAccountFound();

    public abstract void onAccountMissing();

    public abstract void onError(Throwable error);
}
