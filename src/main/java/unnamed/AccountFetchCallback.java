/*
 * Handles the result of the helper's device-wide account fetch by filling stateMap and replying on
 * the Flutter result. A failure is logged and reported as an error state carrying the exception's
 * class name. A non-empty list supplies the first account's fields and passes validation to
 * checkAccount. An empty list clears the cached account and reports account_unavailable.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

final class AccountFetchCallback implements FutureCallback {
    final Map stateMap;
    final MethodChannel.Result result;
    final AccountManagerHelper helper;

    public AccountFetchCallback(AccountManagerHelper accountManagerHelper, Map map, MethodChannel.Result result) {
        this.stateMap = map;
        this.result = result;
        this.helper = accountManagerHelper;
    }

    @Override
    public final void onFailure(Throwable th) {
        LoggerFactory.logWithCause(AccountManagerHelper.logger.atSevere().with(LogKeys.TAG, "flutter"), "Failed to fetch accounts on the device", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin$3", "onFailure", 'ǋ', "SSOAuthPlugin.java", th);
        this.stateMap.put("account_state", "error");
        this.stateMap.put("error", th.getClass().getName());
        // The error is delivered through success, so the caller receives a state map with
        // account_state set to error rather than a channel error.
        this.result.success(this.stateMap);
    }

    @Override
    public final void onSuccess(Object obj) {
        FrozenList ow = (FrozenList) obj;
        if (!ow.isEmpty()) {
            // Only the first entry is used; its fields go into stateMap, which checkAccount then
            // receives.
            this.stateMap.putAll((Map) ow.get(0));
            this.helper.checkAccount(this.stateMap, this.result);
        } else {
            this.helper.setCachedAccount(null);
            this.stateMap.put("account_state", "account_unavailable");
            this.result.success(this.stateMap);
        }
    }
}
