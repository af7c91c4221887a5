package com.google.android.apps.playconsole.splittestcommon;

import android.content.Context;

import java.io.InputStream;

/**
 * Low-level hooks that can be used to interact with a split from a test.
 */
public interface SplitTestCode {
    /**
     * Ensures the native library in the split is loaded.
     */
    void loadNativeLibrary() throws Exception;

    /**
     * Executes native code in the split.
     */
    int runSplitNativeCode() throws Exception;

    /**
     * Uses reflection to access a class in the main application.
     */
    Object accessAppThroughReflection() throws Exception;

    /**
     * Each open method returns a stream the caller must close; the name is looked up as a raw
     * resource, an asset or a Java resource respectively.
     */
    InputStream openRawResource(Context context, String name) throws Exception;

    InputStream openAsset(Context context, String name) throws Exception;

    InputStream openJavaResource(String resourceName) throws Exception;
}
