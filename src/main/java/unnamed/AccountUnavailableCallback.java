/*
 * Reports account presence like the other presence callbacks, but keeps the cached account when
 * the account is missing or the lookup fails. In those two cases the cached fields are merged into
 * stateMap after the state keys, but only when the cache is non-null and non-empty, so the reply
 * carries the last known account data. A found account is validated by checkAccount with
 * accountMap.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

final class AccountUnavailableCallback extends AccountPresenceCallback {
    final Map accountMap;
    final MethodChannel.Result result;
    final Map stateMap;
    final AccountManagerHelper helper;

    public AccountUnavailableCallback(AccountManagerHelper accountManagerHelper, Map map, MethodChannel.Result result, Map map2) {
        super();
        this.accountMap = map;
        this.result = result;
        this.stateMap = map2;
        this.helper = accountManagerHelper;
    }

    @Override
    public final void onAccountMissing() {
        this.stateMap.put("account_state", "account_unavailable");
        Map b = this.helper.getCachedAccount();
        if (!(b == null || b.isEmpty())) {
            // putAll runs after account_state is set, so a cached map with its own account_state
            // key would replace account_unavailable.
            this.stateMap.putAll(b);
        }
        this.result.success(this.stateMap);
    }

    @Override
    public final void onError(Throwable exceptionalCase) {
        this.stateMap.put("account_state", "error");
        this.stateMap.put("error", exceptionalCase.getClass().getName());
        Map b = this.helper.getCachedAccount();
        if (!(b == null || b.isEmpty())) {
            this.stateMap.putAll(b);
        }
        this.result.success(this.stateMap);
    }

    @Override
    public final void onAccountFound() {
        this.helper.checkAccount(this.accountMap, this.result);
    }
}
