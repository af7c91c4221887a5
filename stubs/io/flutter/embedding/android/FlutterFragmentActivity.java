// Stands in for the Flutter engine's FlutterFragmentActivity (a Flutter UI): a plain activity.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterFragmentActivity extends Activity {}
