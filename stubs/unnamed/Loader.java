// Stands in for a per-account value maker (a bundled copy); no job reads one here.
package unnamed;

public interface Loader {
  Object load(AccountId account);
}
