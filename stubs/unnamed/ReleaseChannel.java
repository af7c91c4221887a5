// Stands in for the push library's release channel setting (a bundled copy).
package unnamed;

public enum ReleaseChannel {
  PRODUCTION,
  STAGING_QUAL_QA,
  AUTOPUSH,
  AUTOPUSH_QUAL_PLAYGROUND,
  DEV
}
