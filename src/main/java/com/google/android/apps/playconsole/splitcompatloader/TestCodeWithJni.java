package com.google.android.apps.playconsole.splitcompatloader;

/**
 * A class on the app's classpath that declares some functions implemented in native code.
 */
public class TestCodeWithJni {
    /**
     * Declared native: calling either method before the library that implements it is loaded
     * throws UnsatisfiedLinkError.
     */
    public static native int nativeMethodImplementedInSplitCompatedSplit();

    public static native int nativeMethodImplementedInDeferredInstalledSplit();
}
