// Stands in for the push library's store of notification threads (a bundled copy).
package unnamed;

public interface ThreadStore {
  Selection query(AccountKey account, Selection selection);

  void delete(AccountKey account, Selection selection);
}
