package io.flutter.embedding.android;

import android.app.Activity;

/** Stands in for the Flutter engine's FlutterActivity (a Flutter UI): a plain activity. */
public class FlutterActivity extends Activity {}
