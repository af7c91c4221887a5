// Stands in for the push library's configuration failure (a bundled copy).
package unnamed;

public final class ConfigError extends ErrorResult {
  public ConfigError(Throwable cause) {
    super(cause);
  }
}
