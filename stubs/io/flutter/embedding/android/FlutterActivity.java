// Stands in for the Flutter engine's FlutterActivity (a Flutter UI): a plain activity.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {}
