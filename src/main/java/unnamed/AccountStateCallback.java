/*
 * Reacts to whether a requested account exists on the device and reports through the Flutter
 * result. A found account is validated by checkAccount using accountMap. For a missing account,
 * includeAccounts decides the path: without it the cache is cleared and account_unavailable is
 * reported; with it the device accounts are fetched so AccountFetchCallback can fall back to the
 * first one. Errors come back as an error state inside a successful reply.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

final class AccountStateCallback extends AccountPresenceCallback {
    final Map accountMap;
    final MethodChannel.Result result;
    final boolean includeAccounts;
    final Map stateMap;
    final AccountManagerHelper helper;

    public AccountStateCallback(AccountManagerHelper accountManagerHelper, Map map, MethodChannel.Result result, boolean z, Map map2) {
        super();
        this.accountMap = map;
        this.result = result;
        this.includeAccounts = z;
        this.stateMap = map2;
        this.helper = accountManagerHelper;
    }

    @Override
    public final void onAccountMissing() {
        if (!this.includeAccounts) {
            this.helper.setCachedAccount(null);
            this.stateMap.put("account_state", "account_unavailable");
            this.result.success(this.stateMap);
            return;
        }
        AccountManagerHelper accountManagerHelper = this.helper;
        MethodChannel.Result result = this.result;
        // The fallback path builds its state in this fresh map; stateMap is not reused here.
        HashMap listOfMaps = new HashMap();
        // The fetch outcome is delivered on the helper's executor.
        SdkUtils.addCallback(accountManagerHelper.fetchAccounts(), new AccountFetchCallback(accountManagerHelper, listOfMaps, result), accountManagerHelper.executor);
    }

    @Override
    public final void onError(Throwable exceptionalCase) {
        this.stateMap.put("account_state", "error");
        this.stateMap.put("error", exceptionalCase.getClass().getName());
        this.result.success(this.stateMap);
    }

    @Override
    public final void onAccountFound() {
        this.helper.checkAccount(this.accountMap, this.result);
    }
}
