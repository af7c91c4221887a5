package unnamed;

/** Stand-in for the chart library's default legend renderer: one column, all entries. */
public final class DefaultLegendRenderer<T, D> extends LegendRenderer<T, D> {
  public DefaultLegendRenderer() {
    super(null);
  }
}
