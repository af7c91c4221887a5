package unnamed;

/**
 * What a statistics chart and its list show: a dimension the figures are split by, or a crashes
 * metric. Only the crashes metrics come hour by hour as well as day by day.
 */
public enum ChartDimension {
    APP_VERSION(false),
    ANDROID_VERSION(false),
    COUNTRY(false),
    LANGUAGE(false),
    DEVICE(false),
    ANDROID_METRIC_CRASHES(true),
    ANDROID_METRIC_CRASHES_LATEST_APP_VERSIONS_ONLY(true);

    final boolean hourly;

    ChartDimension(boolean hourly) {
        this.hourly = hourly;
    }
}
