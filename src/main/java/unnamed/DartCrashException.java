/*
 * Error carrying a crash report URL. Its message is built on each call as "DartCrashException: "
 * followed by the URL, which reads "null" when the URL is absent.
 */
package unnamed;

public final class DartCrashException extends Error {
  private final String crashReportUrl;

  public DartCrashException(String crashReportUrl) {
    this.crashReportUrl = crashReportUrl;
  }

  @Override
  public String getMessage() {
    return String.format("DartCrashException: %s", crashReportUrl);
  }
}
