/*
 * On success, caches the returned account map, marks stateMap valid with the account fields merged
 * in, and posts the reply to the main thread. On error, converts the code with toErrorType and
 * reports it on the second result. The result given to the superclass is not used by either
 * override.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class ValidAccountWrapper extends ResultWrapper {
    public final AccountManagerHelper helper;
    final MethodChannel.Result result;
    final Map stateMap;

    public ValidAccountWrapper(AccountManagerHelper accountManagerHelper, MethodChannel.Result result, MethodChannel.Result result2, Map map) {
        super(result);
        this.result = result2;
        this.stateMap = map;
        this.helper = accountManagerHelper;
    }

    @Override
    public final void sendError(String errorCode, String errorMessage, Object errorDetails) {
        this.result.error(this.helper.toErrorType(errorCode), errorMessage, errorDetails);
    }

    @Override
    public final void sendSuccess(Object result) {
        Map map = (Map) result;
        this.helper.setCachedAccount(map);
        this.stateMap.put("account_state", "valid");
        // putAll runs after the put, so an account_state key inside the returned map would replace
        // valid.
        this.stateMap.putAll(map);
        new Handler(Looper.getMainLooper()).post(new DeferredTask((Object) this, (Object) this.result, (Object) this.stateMap, 13, (int[]) null));
    }
}
