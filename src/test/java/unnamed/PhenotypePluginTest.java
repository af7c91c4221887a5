/*
 * Drives the Phenotype plugin's config calls in order and checks what updateConfig returns at each
 * step. A flag override set after register appears in sync results. registerSyncWithoutCommitting
 * hands out snapshot "1", but updateConfig returns nothing until commitConfig names that token;
 * registerSync gives "2" at once. After unregister the config is empty again and committing fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Phenotype plugin's jobs, through the engine stand-in as the plugins' start joins them. */
@RunWith(RobolectricTestRunner.class)
public class PhenotypePluginTest {
  private static final String CALL = "call plugins.flutter.io/phenotype ";
  private static final String APP = "\"package\": \"com.example.app\", \"userId\": \"ann\"";
  private static final String SYNC =
      " {" + APP + ", \"appVersion\": 3, \"srcs\": [], \"appParams\": <>, \"snapshotToken\": null,"
          + " \"timeOutMS\": 5000}";
  /**
   * The answer when no committed config exists: no flags and no tokens.
   */
  private static final String NONE =
      "success {\"isDelta\": false, \"flags\": {}, \"serverToken\": null, \"snapshotToken\": null}";

  private final Plugins dart = new Plugins();

  @Test
  public void overrideSyncedAndCommittedIsTheConfigurationUntilUnregistered() throws Exception {
    String update = CALL + "updateConfig {" + APP + ", \"snapshotToken\": null}";
    assertEquals(
        "success true",
        dart.send(CALL + "register {\"package\": \"com.example.app\", \"appVersion\": 3,"
            + " \"srcs\": [], \"appParams\": <>}"));
    // Type 3 with the value "0.5" comes back in flags as the number 0.5.
    assertEquals(
        "success true",
        dart.send(CALL + "setFlagOverride {" + APP + ", \"flagName\": \"rate\", \"flagType\": 3,"
            + " \"flagValue\": \"0.5\"}"));
    String flags = "{\"isDelta\": false, \"deletedFlags\": [], \"flags\": {\"rate\": 0.5},"
        + " \"serverToken\": null, \"snapshotToken\": \"1\"}";
    assertEquals("success " + flags, dart.send(CALL + "registerSyncWithoutCommitting" + SYNC));
    // The sync is not committed yet, so updateConfig returns nothing.
    assertEquals(NONE, dart.send(update));
    assertEquals("success true", dart.send(CALL + "commitConfig {\"snapshotToken\": \"1\"}"));
    assertEquals("success " + flags, dart.send(update));
    assertEquals(
        "success " + flags.replace("\"1\"", "\"2\""), dart.send(CALL + "registerSync" + SYNC));
    assertEquals("success true", dart.send(CALL + "unregister {\"package\": \"com.example.app\"}"));
    assertEquals(NONE, dart.send(update));
    // Setting experiment ids still succeeds for the unregistered package.
    assertEquals(
        "success true",
        dart.send(CALL + "setExternalExperimentIds {\"namespace\": \"com.example.app\","
            + " \"logSourceStr\": \"APP\", \"experimentIds\": [7]}"));
    assertEquals(
        "error Phenotype.commit: com.example.app is not registered ",
        dart.send(CALL + "commitConfig {\"snapshotToken\": \"2\"}"));
  }
}
