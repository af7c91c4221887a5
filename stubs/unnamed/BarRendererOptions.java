package unnamed;

import android.content.Context;

/** Stand-in for the chart library's bar renderer options. */
public final class BarRendererOptions {
  public RoundedCorners cornerShape;
  public boolean roundCorners;
  public int backgroundBarColor;
  /** Whether each bar's band gets a full-length bar in the background colour behind it. */
  public boolean drawBackgroundBars;
  /** Whether the selected bar gets the chart's label beside it. */
  public boolean hoverLabels;
  /** The space between two bars, in pixels. */
  public final float barGap;

  public BarRendererOptions(Context context) {
    barGap = Dips.toPixels(context, 8);
  }
}
