// Stands in for the Flutter engine's FlutterFragmentActivity (a Flutter UI): a plain
// FragmentActivity.
package io.flutter.embedding.android;

import unnamed.aj;

public class FlutterFragmentActivity extends aj {}
