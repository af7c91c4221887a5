// Stands in for the push library's account storage (a bundled copy); no job reads it here.
package unnamed;

public interface StorageProvider {
  Object fetchAccount(AccountId accountId);
}
