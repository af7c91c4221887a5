/*
 * Implements the shared SplitTestCode operations: loading a native library whose name the subclass
 * supplies, instantiating a base-module class by reflection, and opening Java resources, assets
 * and raw resources as streams.
 */
package com.google.android.apps.playconsole.splittestcommon;

import static com.google.android.apps.playconsole.splittestcommon.TestConstants.CLASS_IN_MAIN_TO_ACCESS_THROUGH_REFLECTION;

import android.content.Context;

import java.io.InputStream;

/** Common implementation of SplitTestCode. */
public abstract class AbstractSplitTestCode implements SplitTestCode {

  /** Underlying native library name. */
  protected abstract String getNativeLibraryPath();

  /** Uses reflection to instantiate a class in the base module. */
  @Override
  public Object accessAppThroughReflection() throws Exception {
    // Use reflection to load a class from the main app.
    Object classToAccess =
        Class.forName(CLASS_IN_MAIN_TO_ACCESS_THROUGH_REFLECTION).getDeclaredConstructor()
            .newInstance();
    return classToAccess;
  }

  @Override
  public void loadNativeLibrary() throws Exception {
    // The name is bare, so "jni" resolves to libjni.so.
    System.loadLibrary(getNativeLibraryPath());
  }

  @Override
  public InputStream openJavaResource(String javaResource) throws Exception {
    // getClass() is the runtime subclass, so lookup uses its class loader; returns null rather
    // than throwing when missing.
    return this.getClass().getResourceAsStream(javaResource);
  }

  @Override
  public InputStream openAsset(Context appContext, String assetName) throws Exception {
    return appContext.getAssets().open(assetName);
  }

  @Override
  public InputStream openRawResource(Context appContext, String rawResourceName) throws Exception {
    // With null type and package, the name must be fully qualified, such as "pkg:raw/main_res";
    // zero means not found.
    int resId = appContext.getResources().getIdentifier(rawResourceName, null, null);
    if (resId == 0) {
      throw new Exception("Resource " + rawResourceName + " not found");
    }
    return appContext.getResources().openRawResource(resId);
  }
}
