package unnamed;

/** Stand-in for the chart library's colour scheme: colours taken in turn by slices or series. */
public final class GradientColors {
  static final int[] DEFAULT = {0xff4285f4, 0xffdb4437, 0xfff4b400, 0xff0f9d58, 0xffab47bc,
      0xff00acc1};

  private final int[] colors;
  private SeriesColors seriesColors;

  public GradientColors(int[] colors) {
    this.colors = colors;
  }

  public int colorAt(int index) {
    return colors[index % colors.length];
  }

  /** The colours by series name, kept for the life of this scheme. */
  public SeriesColors getColors() {
    if (seriesColors == null) {
      seriesColors = new SeriesColors(colors);
    }
    return seriesColors;
  }
}
