package unnamed;

/** Stand-in for the chart library's label spacing: a label on every n-th tick. */
public final class LabelSpacing {
  public final int every;

  private LabelSpacing(int every) {
    this.every = every;
  }

  public static LabelSpacing of(int every) {
    return new LabelSpacing(Math.max(1, every));
  }
}
