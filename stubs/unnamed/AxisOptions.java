package unnamed;

/** Stand-in for the chart library's axis layout options. */
public final class AxisOptions {
  /** Pixels kept free before the plot's start (left) and after its end (right). */
  public int minStartSpacing;
  public int minEndSpacing;
  public TickAlignment tickAlignment = TickAlignment.START;
  LabelSpacing labelSpacing = LabelSpacing.of(1);

  public void setLabelSpacing(LabelSpacing labelSpacing) {
    this.labelSpacing = labelSpacing;
  }
}
