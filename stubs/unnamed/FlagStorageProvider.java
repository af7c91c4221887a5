// Stands in for the flags library's storage (a bundled copy): the file store its snapshots are
// written to, and the context its log lines name.
package unnamed;

public interface FlagStorageProvider {
  FileStorage fileStorage();

  Object logContext();
}
