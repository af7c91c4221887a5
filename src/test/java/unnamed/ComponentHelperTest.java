/*
 * Writes an overrides file into the app's phenotype_hermetic directory and calls
 * loadHermeticOverrides under different build settings. It gets nothing on the default build or on
 * a userdebug build with release keys, and gets the overrides once the tags are dev-keys. Values
 * are then looked up by package and flag name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Phenotype's hermetic flag overrides, which its plugin loads through ComponentHelper. */
@RunWith(RobolectricTestRunner.class)
public class ComponentHelperTest {
  @Test
  public void overridesFileIsReadOnlyOnDebugBuildsWithDevOrTestKeys() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File file = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
    // Each line reads as package, flag name and value, with %20 standing for a space in both the
    // name and the value.
    Files.write(
        file.toPath(),
        "com.example flag%20one on%20it\nnot an override\ncom.example b 2\n".getBytes(StandardCharsets.UTF_8));
    // This device is not such a build.
    assertFalse(ComponentHelper.loadHermeticOverrides(context).isPresent());
    // The debug type alone is not enough: release keys still give nothing.
    ShadowBuild.setType("userdebug");
    ShadowBuild.setTags("release-keys");
    assertFalse(ComponentHelper.loadHermeticOverrides(context).isPresent());

    ShadowBuild.setTags("dev-keys");
    ConfigLoader overrides = (ConfigLoader) ComponentHelper.loadHermeticOverrides(context).get();
    Uri flags = UriUtils.parse(UriUtils.fromPackage("com.example"));
    assertEquals("on it", overrides.getValue(flags, null, "flag one"));
    assertEquals("2", overrides.getValue(flags, null, "b"));
    // The middle line parses with "not" as its package, so "not" is not a flag of com.example.
    assertNull(overrides.getValue(flags, null, "not"));
  }
}
