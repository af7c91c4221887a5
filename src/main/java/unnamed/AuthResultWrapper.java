/*
 * Turns an auth outcome into an account state map and sends it as a success on result2. The result
 * passed to the superclass is not used by either override.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

final class AuthResultWrapper extends ResultWrapper {
    final Map stateMap;
    final MethodChannel.Result result2;
    final AccountManagerHelper helper;

    public AuthResultWrapper(AccountManagerHelper accountManagerHelper, MethodChannel.Result authResultWrapper, Map map, MethodChannel.Result result) {
        super(authResultWrapper);
        this.stateMap = map;
        this.result2 = result;
        this.helper = accountManagerHelper;
    }

    @Override
    public final void sendError(String errorCode, String errorMessage, Object errorDetails) {
        String errorType = helper.toErrorType(errorCode);
        // A code that maps to user_recoverable_auth becomes recoverable_auth with no error key;
        // any other mapped type becomes auth_error and is stored under error.
        if (errorType.equals("user_recoverable_auth")) {
            this.stateMap.put("account_state", "recoverable_auth");
        } else {
            this.stateMap.put("account_state", "auth_error");
            this.stateMap.put("error", errorType);
        }
        this.result2.success(this.stateMap);
    }

    @Override
    public final void sendSuccess(Object result) {
        // The success payload is ignored; only the state changes.
        this.stateMap.put("account_state", "valid");
        this.result2.success(this.stateMap);
    }
}
