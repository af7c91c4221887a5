/*
 * When a Phenotype task completes, this replaces the "flags" entry of a configuration map with
 * override values read through the plugin's ConfigLoader for the package's URI. It then marks the
 * map as a delta and sends it to the Flutter result. A failed task is reported as a
 * "Phenotype.commit" error instead. The loader check, the flag rewrite and the isDelta write all
 * run while holding plugin.lock. If no loader is present, or "flags" is not a Map, the map is sent
 * back unchanged.
 */
package unnamed;

import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** The callback that implemented to apply file overrides if provided. */
public final class FileOverridesCallback implements OnCompleteListener {
  /**
   * Its lock guards both the read of client and the whole flag rewrite below.
   */
  public final PhenotypePlugin plugin;
  public final Map<String, Object> configurationMap;
  public final String packageName;
  public final MethodChannel.Result result;

  public FileOverridesCallback(
      PhenotypePlugin plugin,
      Map<String, Object> configurationMap,
      String packageName,
      MethodChannel.Result result) {
    this.plugin = plugin;
    this.configurationMap = configurationMap;
    this.packageName = packageName;
    this.result = result;
  }

  @Override
  public final void onComplete(Task task) {
    final String logPackageName = packageName;
    final MethodChannel.Result localResult = result;
    if (task.isSuccessful()) {
      Map<String, Object> copiedConfigurationMap;
      synchronized (plugin.lock) {
        // Get reference to the COPY of plugin.client Optional
        Result<ConfigLoader> clientRef = plugin.client;
        // This is a plain reference assignment, so every edit below changes the caller's
        // configurationMap object itself.
        copiedConfigurationMap = configurationMap;
        if (clientRef == null || !clientRef.isPresent()) {
          ((LoggingApi)
                  ((LoggingApi) HermeticFileOverrides.logger.atInfo())
                      .withInjectedLogSite(
                          "com/google/android/flutter/plugins/phenotype/FlutterHermeticFileOverrides",
                          "applyFileOverridesIfProvided",
                          31,
                          "FlutterHermeticFileOverrides.java"))
              .log("File overrides not present. Ignoring...");
        } else {
          Object maybeFlags = copiedConfigurationMap.get("flags");
          // When "flags" is not a map, the unchanged map is sent from inside the lock and the
          // method returns, so the shared success call further down is skipped.
          if (!(maybeFlags instanceof Map)) {
            ((LoggingApi)
                    ((LoggingApi) HermeticFileOverrides.logger.atSevere())
                        .withInjectedLogSite(
                            "com/google/android/flutter/plugins/phenotype/FlutterHermeticFileOverrides",
                            "applyFileOverridesIfProvided",
                            40,
                            "FlutterHermeticFileOverrides.java"))
                .log("configurationMap doesn't contain a Map<String, Object> with key FLAGS.");
            localResult.success(copiedConfigurationMap);
            return;
          }

          @SuppressWarnings("unchecked")
          Map<String, Object> flags = (Map<String, Object>) maybeFlags;
          // The map is emptied first so that the result holds only override values. If the loader
          // yields nothing, flags ends up empty while isDelta is still set.
          flags.clear();

          ConfigLoader localClient = clientRef.get();
          Uri uriParsed = UriUtils.parse(UriUtils.fromPackage(logPackageName));
          SimpleMap flagsSnapshot = localClient.load(uriParsed);
          List keys;
          // A null snapshot gives no keys, and therefore no overrides.
          if (flagsSnapshot == null) {
            keys = FrozenList.EMPTY;
          } else {
            FrozenList.Builder keysBuilder = new FrozenList.Builder();
            for (int i = 0; i < flagsSnapshot.size; i++) {
              keysBuilder.add((String) flagsSnapshot.keyAt(i));
            }
            keys = keysBuilder.build();
          }

          FrozenMap.Builder builder = new FrozenMap.Builder();
          int size = keys.size();
          // Keys and values are read with the same Uri. A key whose value comes back null is left
          // out, so three keys with one null value give two flags.
          for (int i = 0; i < size; i++) {
            String flagName = (String) keys.get(i);
            String flagValue = localClient.getValue(uriParsed, null, flagName);
            if (flagValue != null) {
              builder.put(flagName, flagValue);
            }
          }
          Map<String, Object> overrides = builder.build();
          flags.putAll(overrides);
          // This is set only on the loader path, never when overrides are absent or flags is not a
          // map.
          copiedConfigurationMap.put("isDelta", true);
        }
      }
      localResult.success(copiedConfigurationMap);
    } else {
      localResult.error("Phenotype.commit", task.getException().getMessage(), "");
    }
  }
}
