package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Stand-in for the chart library's tick label drawer: the paint of an axis' labels. */
public final class TickDrawer {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public TickDrawer() {
    paint.setColor(Color.GRAY);
    paint.setTextSize(24);
  }

  public void draw(Canvas canvas, String label, float x, float y, Paint.Align align) {
    paint.setTextAlign(align);
    canvas.drawText(label, x, y, paint);
  }
}
