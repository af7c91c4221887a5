package unnamed;

/** The installs card, as its presenter ({@link CardActions}) sees it. */
public interface InstallsCard {
    void bind(CardActions actions);

    /** The installs of the last month; traffic source 0 counts all installs, others new ones. */
    void setCount(long count, int trafficSource);

    void bindChart(ChartBinding binding);

    /** Status 0: no data, 1: data, 2: no installs yet; the track the figures are for. */
    void setStatus(int status, String track);

    /** The share of installs from the traffic source, if known. */
    void setPercentage(Result<Double> percentage, int trafficSource);
}
