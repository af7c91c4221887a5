package unnamed;

import android.content.Context;

/** Stand-in for the chart library's drawing context handed to tick providers. */
public final class ChartContext {
  public final Context context;

  public ChartContext(Context context) {
    this.context = context;
  }
}
