/*
 * Checks that SplitCompatTestCode opens each Java resource, asset and raw Android resource named
 * in TestConstants and returns its expected content. It runs under Robolectric with a plain
 * Application as the context. read consumes each stream fully as UTF-8 and closes it, and inApp
 * moves raw resource names into the app's own package before they are opened.
 */
package com.google.android.apps.playconsole.featuresplitcompat;

import static com.google.android.apps.playconsole.splittestcommon.TestConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.playconsole.splitcompatloader.ClassAccessedThroughReflection;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The split test hooks open each file that TestConstants names and find its content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplitCompatTestCodeTest {
  private final SplitCompatTestCode code = new SplitCompatTestCode();
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void openCallsReturnTheNamedContent() throws Exception {
    assertEquals(MAIN_JAVA_RESOURCE_CONTENT, read(code.openJavaResource(MAIN_JAVA_RESOURCE)));
    assertEquals(SPLIT_COMPAT_JAVA_RESOURCE_CONTENT, read(code.openJavaResource(SPLIT_COMPAT_JAVA_RESOURCE)));
    assertEquals(SPLIT_DEFERRAL_JAVA_RESOURCE_CONTENT, read(code.openJavaResource(SPLIT_DEFERRAL_JAVA_RESOURCE)));
    assertEquals(SPLIT_COMPAT_ASSET_CONTENT, read(code.openAsset(context, SPLIT_COMPAT_ASSET)));
    assertEquals(SPLIT_DEFERRAL_ASSET_CONTENT, read(code.openAsset(context, SPLIT_DEFERRAL_ASSET)));
    // One APK: the splits' raw resources sit in the app's own package, not in the splits' ones.
    assertEquals(SPLIT_COMPAT_ANDROID_RESOURCE_CONTENT, read(code.openRawResource(context, inApp(SPLIT_COMPAT_ANDROID_RESOURCE))));
    assertEquals(SPLIT_DEFERRAL_ANDROID_RESOURCE_CONTENT, read(code.openRawResource(context, inApp(SPLIT_DEFERRAL_ANDROID_RESOURCE))));
    // Only the first two bytes are checked. "PK" is how a ZIP archive begins.
    assertEquals("PK", read(code.openAsset(context, SPLIT_COMPAT_SIGNED_ASSET)).substring(0, 2));
    assertTrue(code.accessAppThroughReflection() instanceof ClassAccessedThroughReflection);
  }

  /**
   * Keeps everything from the first ':' on and puts the app's package name in front of it, so
   * "split.pkg:raw/file" becomes "<app package>:raw/file". A name without ':' makes substring
   * throw.
   */
  private String inApp(String name) {
    return context.getPackageName() + name.substring(name.indexOf(':'));
  }

  /**
   * try-with-resources closes the stream even when reading fails.
   */
  private static String read(InputStream in) throws Exception {
    try (InputStream stream = in) {
      return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
