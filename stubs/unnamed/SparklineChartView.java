package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** Stand-in for the chart library's sparkline: a line chart with its legend label on top. */
public class SparklineChartView extends BaseLineChartView {
  public String legendLabel;

  public SparklineChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (legendLabel != null) {
      rangeAxis.drawer.draw(canvas, legendLabel, getPaddingLeft(),
          getPaddingTop() + rangeAxis.drawer.paint.getTextSize(), Paint.Align.LEFT);
    }
  }
}
