package unnamed;

/** Stand-in for the chart library's bar corner shape: a corner radius in pixels. */
public final class RoundedCorners {
  public final float radius;

  public RoundedCorners(float radius) {
    this.radius = radius;
  }
}
