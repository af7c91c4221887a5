package unnamed;

import java.util.List;

/**
 * Stand-in for the chart library's band axis: values 1 to n name n equal bands; a tick sits at
 * its band's centre or start, as the tick alignment says.
 */
public class BandAxis extends ValueAxis {
  private int bands = 1;

  /** Computes the ticks of n bands laid from pixel start to end. */
  List<Tick> computeBandTicks(int n, float start, float end) {
    bands = n;
    List<Tick> ticks = computeTicks(1, n, start, end, true);
    scale.set(0, n, start, end);
    return ticks;
  }

  /** The pixel where band i (from 0) starts, and with i + 1 where it ends. */
  float bandEdge(int i) {
    return scale.apply(Math.min(i, bands));
  }

  @Override
  float position(Tick tick) {
    return scale.apply(tick.value - (layoutSpec.getOptions().tickAlignment == TickAlignment.CENTER ? 0.5 : 1));
  }
}
