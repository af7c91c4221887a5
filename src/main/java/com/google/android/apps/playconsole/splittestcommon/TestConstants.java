package com.google.android.apps.playconsole.splittestcommon;

/**
 * Constants shared between different apps and split modules for testing different functionality.
 */
public final class TestConstants {

  //
  // Main app constants.
  //

  // Main app: Java resource
  public static final String MAIN_JAVA_RESOURCE = "/main_java_resource";
  /**
   * Java resource names start with a slash so lookup begins at the classpath root, not the calling
   * class's package. Each *_CONTENT value is the exact text the matching file must hold.
   */
  public static final String MAIN_JAVA_RESOURCE_CONTENT = "MJR";

  // Main app: Android resource
  public static final String MAIN_ANDROID_RESOURCE =
      "com.google.android.apps.playconsole.foxcubsplit:raw/main_res";

  // Main app: Asset
  public static final String MAIN_ASSET = "main_asset.txt";

  // Main app: Native library
  public static final String MAIN_JNI_LIBRARY = "main_jni";

  // Main app: Native method values
  public static final int NATIVE_METHOD_IMPLEMENTED_IN_SPLIT_COMPAT_VALUE = 5;
  /**
   * The split-compat and split-deferral values differ, so a returned number maps to only one
   * module's native code.
   */
  public static final int NATIVE_METHOD_IMPLEMENTED_IN_SPLIT_DEFERRAL_VALUE = 6;

  // Main app: Class to load through reflection
  public static final String CLASS_IN_MAIN_TO_ACCESS_THROUGH_REFLECTION =
      "com.google.android.apps.playconsole.splitcompatloader.ClassAccessedThroughReflection";

  //
  // Split compat module constants.
  //

  // Split compat: Module identifier
  public static final String SPLIT_COMPAT_ID = "foxcubsplitcompat";

  // Split compat: Java resource
  public static final String SPLIT_COMPAT_JAVA_RESOURCE = "/split_java_resource";
  public static final String SPLIT_COMPAT_JAVA_RESOURCE_CONTENT = "SJR";

  // Split compat: Android resource
  public static final String SPLIT_COMPAT_ANDROID_RESOURCE =
      "com.google.android.apps.playconsole.foxcubsplitcompat:raw/split_res";
  /**
   * Android resource names must stay in "package:type/entry" form, since openRawResource looks
   * them up with no default type or package.
   */
  public static final String SPLIT_COMPAT_ANDROID_RESOURCE_CONTENT = "SAR";

  // Split compat: Asset
  public static final String SPLIT_COMPAT_ASSET = "split_asset.txt";
  public static final String SPLIT_COMPAT_ASSET_CONTENT = "SAA";

  // Split compat: SplitTestCode implementation class
  public static final String SPLIT_COMPAT_IMPL_CLASS =
      "com.google.android.apps.playconsole.featuresplitcompat.SplitCompatTestCode";

  // Split compat: Native library
  public static final String SPLIT_COMPAT_JNI_LIBRARY = "jni";

  // Split compat: Signed split
  public static final String SPLIT_COMPAT_SIGNED_ASSET = "splitcompat_signed.apk";

  // Split compat: Index for the SplitTestCode.runSplitNativeCode function indicating that the
  // native code is defined in the split (RunNativeCompatCode)
  public static final int RUN_NATIVE_COMPAT_CODE_VALUE = 1;

  //
  // Split deferral module constants.
  //

  // Split deferral: Module identifier
  public static final String SPLIT_DEFERRAL_ID = "foxcubsplitdeferral";

  // Split deferral: Asset
  public static final String SPLIT_DEFERRAL_ASSET = "split_deferral_asset.txt";
  /**
   * Deferral contents differ from the split-compat ones, so opening the wrong module's file yields
   * a content mismatch.
   */
  public static final String SPLIT_DEFERRAL_ASSET_CONTENT = "BBB";

  // Split deferral: Java resource
  public static final String SPLIT_DEFERRAL_JAVA_RESOURCE = "/split_deferral_java_resource";
  public static final String SPLIT_DEFERRAL_JAVA_RESOURCE_CONTENT = "AAA";

  // Split deferral: Android resource
  public static final String SPLIT_DEFERRAL_ANDROID_RESOURCE =
      "com.google.android.apps.playconsole.foxcubsplitdeferral:raw/split_deferral_res";
  public static final String SPLIT_DEFERRAL_ANDROID_RESOURCE_CONTENT = "CCC";

  // Split deferral: SplitTestCode implementation class
  public static final String SPLIT_DEFERRAL_IMPL_CLASS =
      "com.google.android.apps.playconsole.featuresplitdeferral.SplitDeferralTestCode";

  // Split deferral: Native library
  public static final String SPLIT_DEFERRAL_JNI_LIBRARY = "split-deferral-jni";

  // Split deferral: Index for the SplitTestCode.runSplitNativeCode function indicating that the
  // native code is defined in the split (RunSplitDeferralNativeCode)
  public static final int RUN_SPLIT_DEFERRAL_NATIVE_CODE_VALUE = 3;

  /**
   * Constants only; the private constructor prevents instances.
   */
  private TestConstants() {}
}
