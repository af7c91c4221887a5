// Stands in for the push server's channel names (a bundled copy).
package unnamed;

public enum Channel {
  PRODUCTION,
  STAGING_QUAL_QA,
  AUTOPUSH,
  AUTOPUSH_QUAL_PLAYGROUND,
  DEV
}
