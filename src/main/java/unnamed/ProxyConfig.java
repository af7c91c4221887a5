/*
 * Mutable holder for a proxy host and port; either field may be null.
 */
package unnamed;

public final class ProxyConfig {
  public String host;

  public Long port;
}
