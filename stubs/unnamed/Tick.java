package unnamed;

/** Stand-in for the chart library's axis tick: a value and its label. */
public final class Tick {
  public final Double value;
  public final String label;

  public Tick(Double value, String label) {
    this.value = value;
    this.label = label;
  }
}
