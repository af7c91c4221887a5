package unnamed;

/** Stands in for the push server's channel names (a bundled copy). */
public enum Channel {
  PRODUCTION,
  STAGING_QUAL_QA,
  AUTOPUSH,
  AUTOPUSH_QUAL_PLAYGROUND,
  DEV
}
