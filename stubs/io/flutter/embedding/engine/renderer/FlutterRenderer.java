/*
 * Stands in for the Flutter engine's renderer, which draws the Dart UI. No Dart UI runs here, so
 * its frame is blank.
 */
package io.flutter.embedding.engine.renderer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import io.flutter.view.TextureRegistry;

public final class FlutterRenderer implements TextureRegistry {
  /** The current frame, the size of the display. */
  public Bitmap getBitmap() {
    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
    return Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
  }
}
