package unnamed;

/** Stand-in for the chart library's legend content builder: holds the row factory. */
public final class LegendHolder<T, D> {
  public final LegendRowFactory rowFactory;

  public LegendHolder(LegendRowFactory rowFactory) {
    this.rowFactory = rowFactory;
  }

  public LegendHolder<T, D> build() {
    return this;
  }
}
