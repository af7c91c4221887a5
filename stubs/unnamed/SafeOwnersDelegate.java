// Stands in for the account menu library's owners provider with a backup (a bundled copy).
package unnamed;

public class SafeOwnersDelegate {
  public DelegateState state;
  public LoggerFactory logger;
  public OwnersProvider primary;
  public OwnersProvider backup;
}
