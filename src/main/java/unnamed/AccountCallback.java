/*
 * Passes a finished AccountManager future to one of two AccountManagerHelper handlers, chosen by
 * the mode given at construction. Mode zero hands the future to the helper instance stored in
 * target. Any other mode passes it, together with the AccountManager stored in target, to the
 * static replyAccounts. The Flutter result travels with the future so either handler can answer
 * the channel.
 */
package unnamed;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

import io.flutter.plugin.common.MethodChannel;

public final class AccountCallback implements AccountManagerCallback {
    public final MethodChannel.Result result;
    /**
     * Holds a helper or an AccountManager depending on the constructor; run casts it by mode, so
     * mode zero must go with the helper constructor and any other mode with the AccountManager
     * one.
     */
    public final Object target;
    private final int mode;

    public AccountCallback(AccountManagerHelper accountManagerHelper, MethodChannel.Result result, int n) {
        this.mode = n;
        this.target = accountManagerHelper;
        this.result = result;
    }

    public AccountCallback(MethodChannel.Result result, AccountManager accountManager2, int n) {
        this.mode = n;
        this.result = result;
        this.target = accountManager2;
    }

    @Override
    public final void run(AccountManagerFuture accountManagerFuture) {
        if (mode != 0) {
            AccountManagerHelper.replyAccounts(result, (AccountManager) target, accountManagerFuture);
            return;
        }
        AccountManagerHelper accountManagerHelper = (AccountManagerHelper) target;
        MethodChannel.Result result = this.result;
        accountManagerHelper.handleAccountFuture(result, accountManagerFuture);
    }
}
