// Stands in for the push library's executor API (a bundled copy): its logger.
package unnamed;

public final class ExecutorApiHolder {
  public static final LoggerFactory LOGGER = LoggerFactory.getLogger("GnpSdk");

  private ExecutorApiHolder() {}
}
