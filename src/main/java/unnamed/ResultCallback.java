/*
 * Passes the outcome of an asynchronous call to whatever is waiting for it. The int kind, fixed at
 * construction, decides both how target is cast and how the result or error is handled. Most kinds
 * send a value or an error to a Flutter MethodChannel.Result. The others send a push token over a
 * channel, fill a pending map, pass accounts to a loader or registry, or remove database files.
 * onSuccess calls onFailure itself when a finished Task did not succeed, so both methods must
 * agree on each kind, and target must have the type that its kind casts to.
 */
package unnamed;

import android.accounts.Account;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.auth.UserRecoverableAuthException;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.ExceptionsKt;

/** Future callback whose handling of the outcome is selected by {@code kind}. */
public final class ResultCallback implements FutureCallback {
    /**
     * Picks the branch in both onSuccess and onFailure; every value above 15 reaches the default
     * branch of onSuccess, and kinds 14 and above do nothing on failure.
     */
    private final int kind;
    /**
     * Receives the outcome; its real type depends on kind, ranging from a MethodChannel.Result to
     * a loader, registry, pending result or database manager.
     */
    final Object target;

    public ResultCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).success((Boolean) result);
                return;
            case 1:
                ((MethodChannel.Result) this.target).success((String) result);
                return;
            case 2:
                Task tokenTask = (Task) result;
                // The result is read only when the task succeeded; otherwise token stays null and
                // the failure path below runs.
                String token = tokenTask.isSuccessful() ? (String) tokenTask.getResult() : null;
                // A finished task can still have failed or produced a null token. Both go to onFailure(),
                // which for kind 2 only logs, so no token is sent.
                if (!tokenTask.isSuccessful() || token == null) {
                    Throwable tokenError = tokenTask.getException();
                    // A cancelled task or a null token carries no exception, so one is made here.
                    if (tokenError == null) {
                        tokenError = new IllegalStateException("Token task finished without a token.");
                    }
                    onFailure(tokenError);
                    return;
                }
                ((PushMessagingHandler) this.target).dispatcher.invokeMethod("onToken", token);
                return;
            case 3:
                Unit unit = (Unit) result;
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 4:
                Task registrationTask = (Task) result;
                if (registrationTask.isSuccessful()) {
                    ((MethodChannel.Result) this.target).success((Object) null);
                    return;
                }
                Throwable registrationError = registrationTask.getException();
                // If a failed task carries no exception, getClass() throws a NullPointerException
                // here instead of passing null to onFailure.
                registrationError.getClass();
                onFailure(registrationError);
                return;
            case 5:
                Unit unit2 = (Unit) result;
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 6:
                Unit unit3 = (Unit) result;
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 7:
                // The list is converted into a message, and the reply carries its serialized bytes
                // as a byte array.
                byte[] bytes = ((EntryListProto) ListConverter.toBuilder((List) result, null).build()).toByteArray();
                ((MethodChannel.Result) this.target).success(bytes);
                return;
            case 8:
                Void unused = (Void) result;
                ((MethodChannel.Result) this.target).success((Object) null);
                return;
            case 9:
                FrozenList ownersList = (FrozenList) result;
                // An empty owner list replies with null; otherwise only the first owner is sent,
                // e.g. for [a, b] the reply is a.
                if (ownersList.isEmpty()) {
                    ((MethodChannel.Result) this.target).success((Object) null);
                    return;
                } else {
                    ((MethodChannel.Result) this.target).success(ownersList.get(0));
                    return;
                }
            case 10:
                FrozenList ownersList2 = (FrozenList) result;
                ((MethodChannel.Result) this.target).success(ownersList2);
                return;
            case 11:
                Map map = (Map) result;
                ((MethodChannel.Result) this.target).success(map);
                return;
            case 12:
                Object pending = this.target;
                Map map2 = (Map) result;
                // Locking on the pending result orders this update with any other block
                // synchronized on the same object. The values are copied into a new HashMap. A
                // cancelled request keeps its old values but is still completed.
                synchronized (pending) {
                    if (!((PendingMapResult) pending).cancelled) {
                        ((PendingMapResult) pending).values = new HashMap(map2);
                    }
                    PendingMapResult.complete((PendingMapResult) pending);
                }
                return;
            case 13:
                // The list becomes an array because the loader callback takes Account[]; an empty
                // list gives an empty array.
                Account[] accountArr = (Account[]) ((List) result).toArray(new Account[0]);
                ((AccountsLoader) this.target).callback.onAccounts(accountArr);
                return;
            case 14:
                // Accounts are added one at a time in list order; onFailure ignores kind 14, so a
                // failed load adds nothing.
                for (Account account : (List<Account>) result) {
                    ((AccountRegistry) this.target).add(account);
                }
                return;
            case 15:
                // Removes the backup beside the named database, e.g. a name of notes.db resolves
                // to its database path with .bak appended. delete() returns false when no such
                // file exists, and that result is ignored.
                File databasePath = ((DatabaseManager) this.target).context.getDatabasePath((String) result);
                File file = new File(databasePath.getPath() + ".bak");
                file.delete();
                return;
            default:
                // For kinds above 15 the result is an open database. If its file is gone from
                // disk, the manager is reset while holding its lock; otherwise nothing happens.
                SQLiteDatabase database = (SQLiteDatabase) result;
                if (!new File(database.getPath()).exists()) {
                    Object manager = this.target;
                    synchronized (((DatabaseManager) manager).lock) {
                        ((DatabaseManager) manager).reset();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        switch (this.kind) {
            case 0:
                ((MethodChannel.Result) this.target).error(throwable.getClass().getName(), throwable.getMessage(), throwable);
                return;
            case 1:
                // Logs the failure first, then replies with the generic exception code.
                LoggerFactory.logWithCause(DroidGuardListener.logger.atSevere().with(LogKeys.TAG, "DroidGuardPlugin"), "Error in GetResults", "com/google/android/flutter/plugins/droidguard/DroidGuardListener$1", "onFailure", 'n', "DroidGuardListener.java", throwable);
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                return;
            case 2:
                // Token failures, including those passed on from onSuccess, are only logged; no
                // reply and no onToken call follows.
                LoggerFactory.logWithCause(PushMessagingHandler.logger.atSevere().with(LogKeys.TAG, "flutter"), "Getting token resulted in exception.", "com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingHandler$2", "onFailure", '\u00d3', "PushMessagingHandler.java", throwable);
                return;
            case 3:
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                return;
            case 4:
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                LoggerFactory.logWithCause(PushMessagingPlugin.logger.atWarning().with(LogKeys.TAG, "flutter"), "Push messaging registration failed.", "com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingListener$2", "onFailure", '\u01ef', "PushMessagingListener.java", throwable);
                return;
            case 5:
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                return;
            case 6:
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                return;
            case 7:
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                return;
            case 8:
                ((MethodChannel.Result) this.target).error("exception", throwable.getMessage(), throwable);
                return;
            case 9:
                LoggerFactory.logWithCause(AccountManagerHelper.logger.atSevere().with(LogKeys.TAG, "flutter"), "Failed to load owners", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin$12", "onFailure", '\u0323', "SSOAuthPlugin.java", throwable);
                // Timeouts get the errorTimeout code so the caller can tell them apart; other
                // failures use the exception's class name. Kind 10 below does the same.
                if (throwable instanceof TimeoutException) {
                    ((MethodChannel.Result) this.target).error("errorTimeout", throwable.getMessage(), throwable);
                    return;
                } else {
                    ((MethodChannel.Result) this.target).error(throwable.getClass().getName(), throwable.getMessage(), throwable);
                    return;
                }
            case 10:
                LoggerFactory.logWithCause(AccountManagerHelper.logger.atSevere().with(LogKeys.TAG, "flutter"), "Failed to load owners", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin$14", "onFailure", '\u0368', "SSOAuthPlugin.java", throwable);
                if (throwable instanceof TimeoutException) {
                    ((MethodChannel.Result) this.target).error("errorTimeout", throwable.getMessage(), throwable);
                    return;
                } else {
                    ((MethodChannel.Result) this.target).error(throwable.getClass().getName(), throwable.getMessage(), throwable);
                    return;
                }
            case 11:
                // A UserRecoverableAuthException gets the user_recoverable_auth code with its
                // localized message; every other failure is reported as errorException.
                if (throwable instanceof UserRecoverableAuthException) {
                    ((MethodChannel.Result) this.target).error("user_recoverable_auth", throwable.getLocalizedMessage(), throwable);
                    return;
                }
                ((MethodChannel.Result) this.target).error("errorException", throwable.getMessage(), throwable);
                return;
            case 12:
                Object pending = this.target;
                synchronized (pending) {
                    // Completes the pending result without touching its values, so a waiter sees
                    // whatever values it already held.
                    PendingMapResult.complete((PendingMapResult) pending);
                }
                return;
            case 13:
                // The failure is logged with its full stack trace. The callback still gets an
                // empty array, so it runs whether loading succeeds or fails.
                Log.e("OneGoogle", String.format("Failed to load accounts. Exception: %s", ExceptionsKt.stackTraceToString(throwable)));
                Object loader = this.target;
                ((AccountsLoader) loader).callback.onAccounts(new Account[0]);
                return;
            // Kinds 14 and above, and any unlisted value, drop the error without reporting it.
            default:
                return;
        }
    }
}
