/*
 * Answers whether an account still exists: true when found, false when missing. For a missing
 * account it also clears the helper's cached account, but only when the cached email equals the
 * email argument. A lookup failure becomes a channel error whose code is the exception's class
 * name.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

final class WipeAccountCallback extends AccountPresenceCallback {
    final MethodChannel.Result result;
    final Map arguments;
    final AccountManagerHelper helper;

    public WipeAccountCallback(AccountManagerHelper accountManagerHelper, MethodChannel.Result authResultWrapper, Map map) {
        super();
        this.result = authResultWrapper;
        this.arguments = map;
        this.helper = accountManagerHelper;
    }

    @Override
    public final void onAccountMissing() {
        String email = (String) this.arguments.get("email");
        AccountManagerHelper helper_this = this.helper;
        Map cachedAccountHolder = helper_this.getCachedAccount();
        // equals is called on the argument, so it must hold a non-null email; with no cached
        // account nothing is cleared and the reply is still false.
        if (cachedAccountHolder != null && email.equals(cachedAccountHolder.get("email"))) {
            ((LoggingApi) ((LoggingApi) AccountManagerHelper.logger.atInfo().with(LogKeys.TAG, "flutter")).withInjectedLogSite("com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin$10", "onInvalidAccount", 708, "SSOAuthPlugin.java")).log("Wiping cached account data if it matches the non-existent one.");
            helper_this.clearCachedAccount();
        }
        this.result.success(false);
    }

    @Override
    public final void onError(Throwable th) {
        String name = th.getClass().getName();
        String message = th.getMessage();
        this.result.error(name, message, th);
    }

    @Override
    public final void onAccountFound() {
        this.result.success(true);
    }
}
