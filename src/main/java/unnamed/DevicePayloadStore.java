/*
 * Keeps each account's device payload in SharedPreferences as a Base64 string of a protobuf Any,
 * and reads each account's stored set of selection tokens. Every key is a fixed prefix followed by
 * the account name, so accounts never share an entry. Reading decodes and parses the string and
 * returns null both when nothing is stored and when decoding or parsing fails, logging only the
 * failure. Writing a null payload removes the key instead of storing anything.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.protobuf.Any;

import java.util.List;
import java.util.Set;

/** Stores and loads the user's device payload for each of the accounts on this device. */
public final class DevicePayloadStore {

  public final SharedPreferences preferences;
  public String lastSelectionToken;
  /** The app's locale, which the registrations carry; null until the app sets one. */
  public String appLocale;
  public static final LoggerFactory logger =
      LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/DevicePayloadStore");

  public DevicePayloadStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  /**
   * The key is built by plain concatenation, so account "a@b" gives
   * "PushMessagingPlugin_SelectionTokens_a@b", and a null account gives a key ending in "null".
   */
  public static String selectionTokensKey(String signedInAccount) {
    return "PushMessagingPlugin_SelectionTokens_" + signedInAccount;
  }

  /** Reads the selection tokens associated with this account. */
  public List readSelectionTokens(String signedInAccount) {
    // Returns null rather than an empty list when no set is stored; otherwise the list follows the
    // set's iteration order, which SharedPreferences does not define.
    Set<String> set = preferences.getStringSet(selectionTokensKey(signedInAccount), null);
    return set == null ? null : FrozenList.copyOf(set);
  }

  public static String devicePayloadKey(String signedInAccount) {
    return "PushMessagingPlugin_DevicePayload_" + signedInAccount;
  }

  /** Read the device payload associated with this account. */
  public Any readDevicePayload(String signedInAccount) {
    String value = preferences.getString(devicePayloadKey(signedInAccount), null);
    if (value == null) {
      return null;
    }
    try {
      // NO_WRAP must match the flag used in writeDevicePayload, so that a stored string decodes
      // back to the same bytes.
      byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
      // A partial parse followed by checkInitialized rejects messages with missing required
      // fields. Malformed Base64 and parse errors both land in the catch below, so callers get
      // null for a corrupt value just as for an absent one.
      MessageBuilderBase message = MessageBuilderBase.parsePartialFrom(Any.DEFAULT_INSTANCE, bytes, 0, bytes.length, ExtensionRegistryLite.getEmptyRegistry());
      MessageBuilderBase.checkInitialized(message);
      return (Any) message;
    } catch (Exception e) {
      LoggingApi l =
          (LoggingApi) logger.atSevere().with(LogKeys.TAG, "flutter");
      ((LoggingApi) l
              .withInjectedLogSite("com/google/android/flutter/plugins/gnp/pushmessaging/DevicePayloadStore", "getDevicePayload",
                  104, "DevicePayloadStore.java"))
          .log("Failed to read device payload.");
      return null;
    }
  }

  final void writeDevicePayload(String signedInAccount, Any payload) {
    String key = devicePayloadKey(signedInAccount);
    if (payload == null) {
      // commit writes synchronously. Its result is ignored when removing but checked when storing,
      // and a failed store is only logged, never thrown.
      preferences.edit().remove(key).commit();
    } else {
      String encoded = Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP);
      boolean committed = preferences.edit().putString(key, encoded).commit();
      if (!committed) {
        LoggingApi l =
            (LoggingApi) logger.atSevere().with(LogKeys.TAG, "flutter");
        ((LoggingApi) l
                .withInjectedLogSite("com/google/android/flutter/plugins/gnp/pushmessaging/DevicePayloadStore", "updateDevicePayload",
                    88, "DevicePayloadStore.java"))
            .log("Could not persist device payload.");
      }
    }
  }
}
