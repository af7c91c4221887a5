/*
 * Names the split-compat native library for the shared base class and runs that module's native
 * entry point once the library is loaded.
 */
package com.google.android.apps.playconsole.featuresplitcompat;

import static com.google.android.apps.playconsole.splittestcommon.TestConstants.SPLIT_COMPAT_JNI_LIBRARY;

import com.google.android.apps.playconsole.splittestcommon.AbstractSplitTestCode;

public class SplitCompatTestCode extends AbstractSplitTestCode {
  public static native int runNativeCode();

  @Override
  protected String getNativeLibraryPath() {
    return SPLIT_COMPAT_JNI_LIBRARY;
  }

  @Override
  public int runSplitNativeCode() throws Exception {
    // Must precede the native call, which otherwise fails to link.
    loadNativeLibrary();
    return runNativeCode(); // Calls a native method in the split-compat module.
  }
}
