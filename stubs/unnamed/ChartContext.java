package unnamed;

/** Stand-in for the chart library's drawing context handed to tick providers, which read none. */
public final class ChartContext {
}
