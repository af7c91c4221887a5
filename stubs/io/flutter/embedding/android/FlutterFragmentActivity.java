// Stands in for the Flutter engine's FlutterFragmentActivity (a Flutter UI): a plain
// FragmentActivity.
package io.flutter.embedding.android;

import androidx.fragment.app.FragmentActivity;

public class FlutterFragmentActivity extends FragmentActivity {}
