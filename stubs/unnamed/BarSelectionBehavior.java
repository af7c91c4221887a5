package unnamed;

/** Stand-in for the chart library's bar selection: a touch selects the bar in its band. */
public final class BarSelectionBehavior {
  private final BarRenderer<?> renderer;

  public BarSelectionBehavior(BarRenderer<?> renderer) {
    this.renderer = renderer;
  }

  /** Selects the bar whose band holds y; true when one does. */
  boolean onTouch(float x, float y) {
    for (int i = 0; i < renderer.bars.size(); i++) {
      BarDatum bar = renderer.bars.get(i);
      if (y >= bar.rect.top - renderer.options.barGap / 2
          && y <= bar.rect.bottom + renderer.options.barGap / 2) {
        renderer.selected = i;
        return true;
      }
    }
    return false;
  }
}
