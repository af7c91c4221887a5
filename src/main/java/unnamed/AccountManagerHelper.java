package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.playconsole.google.AuthApi;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The sign-in plugin's account core (that plugin is not in this version): the device's Google
 * accounts through Android's AccountManager, and the account last found valid. An account goes
 * to Dart as a map with its "email".
 */
public final class AccountManagerHelper {
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin");

    private final AccountManager accountManager;
    /** Runs the account reads and their callbacks. */
    final Executor executor;
    private Map cachedAccount;
    /** The helper that looks accounts up. */
    public AuthHelper authHelper;

    public AccountManagerHelper(Context context, Executor executor) {
        this.accountManager = AccountManager.get(context);
        this.executor = executor;
    }

    /** The device's accounts as a FrozenList of account maps, in the AccountManager's order. */
    ListenableFuture fetchAccounts() {
        return SdkUtils.submitCallable(() -> accountMaps(accountManager), executor);
    }

    Map getCachedAccount() {
        return cachedAccount;
    }

    void setCachedAccount(Map account) {
        cachedAccount = account;
    }

    void clearCachedAccount() {
        cachedAccount = null;
    }

    /**
     * Replies the account's state in the account map: "valid" when the AccountManager gives a token
     * for it, "recoverable_auth" when the user must act first, else "auth_error".
     */
    void checkAccount(Map account, MethodChannel.Result result) {
        ResultWrapper reply = new AuthResultWrapper(this, result, account, result);
        Account device = AccountUtils.accountForName((String) account.get("email"));
        accountManager.getAuthToken(device, AuthApi.TOKEN_TYPE, null, false, future -> {
            try {
                Bundle bundle = future.getResult();
                if (bundle.containsKey(AccountManager.KEY_INTENT)) {
                    reply.sendError("user_recoverable_auth", null, null);
                } else {
                    reply.sendSuccess(bundle.getString(AccountManager.KEY_AUTHTOKEN));
                }
            } catch (Exception e) {
                reply.sendError("exception", e.getMessage(), e);
            }
        }, null);
    }

    /** The error type that Dart reads for an error code; the token callbacks' codes are types. */
    String toErrorType(String errorCode) {
        return errorCode;
    }

    /**
     * Replies the account that an AccountManager request ended with (its bundle names it) and keeps
     * it as the cached account; a failed request replies its exception's class name as the code.
     */
    void handleAccountFuture(MethodChannel.Result result, AccountManagerFuture future) {
        try {
            Map account = accountMap(((Bundle) future.getResult()).getString(AccountManager.KEY_ACCOUNT_NAME));
            setCachedAccount(account);
            result.success(account);
        } catch (Exception e) {
            result.error(e.getClass().getName(), e.getMessage(), null);
        }
    }

    /** Once an AccountManager request has ended, replies the device's accounts as they now are. */
    static void replyAccounts(MethodChannel.Result result, AccountManager accountManager, AccountManagerFuture future) {
        try {
            future.getResult();
            result.success(accountMaps(accountManager));
        } catch (Exception e) {
            result.error(e.getClass().getName(), e.getMessage(), null);
        }
    }

    private static FrozenList accountMaps(AccountManager accountManager) {
        FrozenList.Builder accounts = FrozenList.builder();
        for (Account account : accountManager.getAccountsByType(AccountUtils.ACCOUNT_TYPE)) {
            accounts.add(accountMap(account.name));
        }
        return accounts.build();
    }

    private static Map accountMap(String email) {
        HashMap account = new HashMap();
        account.put("email", email);
        return account;
    }
}
