// Stands in for Play services' Phenotype client (a copy obfuscated into unnamed) with the service
// behind it: each package's registration, experiment ids, flag overrides (per user), configuration
// snapshots and committed configuration are kept on this device, in the SharedPreferences
// "phenotype", and every answer comes from them. A call's Task completes before the call returns.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.phenotype.Configuration;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhenotypeApiClient {
  private final Context context;
  private final SharedPreferences prefs;

  public PhenotypeApiClient(Context context) {
    this.context = context;
    prefs = context.getSharedPreferences("phenotype", Context.MODE_PRIVATE);
  }

  /** Registers the package at its app version. */
  public Task register(String packageName, int appVersion, String[] sources, byte[] params) {
    return execute(client -> prefs.edit().putInt(packageName + "/version", appVersion).commit());
  }

  /** Runs the call on this device's state; the Task holds its answer or what it threw. */
  public Task execute(RequestBuilder.RemoteCall call) {
    Task task = new Task();
    try {
      task.setResult(call.run(this));
    } catch (Exception e) {
      task.setException(e);
    }
    return task;
  }

  /** Whether the device's Play services is of that version or later. */
  public boolean hasMinimumApkVersion(int version) {
    try {
      PackageManager packages = context.getPackageManager();
      return packages.getPackageInfo("com.google.android.gms", 0).getLongVersionCode() >= version;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** A Task failed because the device's Play services can't take the call. */
  public static Task unsupportedApiTask() {
    Task task = new Task();
    task.setException(new UnsupportedOperationException("Play services is too old for this call"));
    return task;
  }

  /** Commits the snapshot of the token: its package's configuration for its user from now on. */
  public Task getSnapshot(String snapshotToken) {
    return execute(
        client -> {
          String json = prefs.getString("snapshot/" + snapshotToken, null);
          if (json == null) {
            throw new IllegalArgumentException("No snapshot " + snapshotToken);
          }
          JSONObject snapshot = new JSONObject(json);
          String packageName = snapshot.getString("package");
          if (!prefs.contains(packageName + "/version")) {
            throw new IllegalStateException(packageName + " is not registered");
          }
          return prefs.edit()
              .putString(packageName + "/committed/" + snapshot.getString("user"), snapshotToken)
              .commit();
        });
  }

  /**
   * The configuration committed for the package and user, in full; none for a package that has
   * none. The caller's snapshot token is not needed for that.
   */
  public Task fetchConfigurations(String packageName, String userId, String snapshotToken) {
    return execute(
        client -> {
          String token = prefs.getString(packageName + "/committed/" + userId, null);
          if (token == null) {
            return new Configurations(null, null, new Configuration[0], false);
          }
          JSONObject snapshot = new JSONObject(prefs.getString("snapshot/" + token, null));
          return configurations(token, snapshot.getJSONObject("flags"));
        });
  }

  /** Registers the package and keeps its user's flags as a new snapshot, which it answers. */
  Configurations sync(String packageName, int appVersion, String userId) throws JSONException {
    int number = prefs.getInt("snapshots", 0) + 1;
    String token = String.valueOf(number);
    JSONObject flags = new JSONObject(prefs.getString(overridesKey(packageName, userId), "{}"));
    JSONObject snapshot =
        new JSONObject().put("package", packageName).put("user", userId).put("flags", flags);
    prefs.edit()
        .putInt(packageName + "/version", appVersion)
        .putInt("snapshots", number)
        .putString("snapshot/" + token, snapshot.toString())
        .commit();
    return configurations(token, flags);
  }

  /** Forgets the package: its registration, ids, overrides and committed configuration. */
  boolean unregister(String packageName) {
    SharedPreferences.Editor editor = prefs.edit();
    for (String key : prefs.getAll().keySet()) {
      if (key.startsWith(packageName + "/")) {
        editor.remove(key);
      }
    }
    return editor.commit();
  }

  /** Each flag's value replaces the one the package's flag had for the user. */
  boolean setFlagOverrides(String packageName, String userId, Flag[] flags) throws JSONException {
    String key = overridesKey(packageName, userId);
    JSONObject overrides = new JSONObject(prefs.getString(key, "{}"));
    for (Flag flag : flags) {
      overrides.put(flag.name, new JSONArray().put(flag.flagType).put(flag.toString()));
    }
    return prefs.edit().putString(key, overrides.toString()).commit();
  }

  boolean setExperimentIds(String namespace, String logSource, int[] ids) {
    return prefs.edit().putString(namespace + "/ids/" + logSource, Arrays.toString(ids)).commit();
  }

  private static String overridesKey(String packageName, String userId) {
    return packageName + "/overrides/" + Strings.normalizeUserId(userId);
  }

  /** One configuration of the flags, each kept as [type, text] under its name. */
  private static Configurations configurations(String token, JSONObject flags)
      throws JSONException {
    ArrayList<Flag> list = new ArrayList<>();
    for (Iterator<String> names = flags.keys(); names.hasNext(); ) {
      String name = names.next();
      JSONArray flag = flags.getJSONArray(name);
      list.add(new Flag(name, flag.getString(1), flag.getInt(0)));
    }
    Configuration configuration = new Configuration(list.toArray(new Flag[0]), new String[0]);
    return new Configurations(token, null, new Configuration[] {configuration}, false);
  }
}
