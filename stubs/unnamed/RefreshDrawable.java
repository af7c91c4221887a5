package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stands in for the support library's circular progress drawable (a bundled copy) that
 * {@link LoadingIndicator} shows: an open ring on a white disc, in the first scheme colour.
 */
public final class RefreshDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int[] colors = {0xFF000000};
  private float rotation;

  public void setColors(int... colors) {
    this.colors = colors;
    invalidateSelf();
  }

  /** Turns the ring by the given degrees. */
  public void setRotation(float rotation) {
    this.rotation = rotation;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    RectF bounds = new RectF(getBounds());
    float radius = bounds.width() / 2;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(0xFFFFFFFF);
    canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(radius / 5);
    paint.setColor(colors[0]);
    bounds.inset(radius / 2, radius / 2);
    canvas.drawArc(bounds, rotation - 90, 270, false, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
