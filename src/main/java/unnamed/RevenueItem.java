package unnamed;

/**
 * The time granularity of statistics series (the server's StatsGranularity), listed in the
 * screens' granularity spinners and given to the experiments chart, which draws daily data with
 * dates (domain mode 1) and hourly data with times (domain mode 0).
 */
public enum RevenueItem {
  UNKNOWN_GRANULARITY,
  DAILY,
  HOURLY
}
