// Stands in for the push library's call made as the caller or as this app (a bundled copy).
package unnamed;

public interface CallingIdentityAction {
  Object call();
}
