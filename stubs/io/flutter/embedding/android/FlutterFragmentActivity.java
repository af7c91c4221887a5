package io.flutter.embedding.android;

import android.app.Activity;

/** Stands in for the Flutter engine's FlutterFragmentActivity (a Flutter UI): a plain activity. */
public class FlutterFragmentActivity extends Activity {}
