package unnamed;

/** Stands in for the push library's call made as the caller or as this app (a bundled copy). */
public interface CallingIdentityAction {
  Object call();
}
