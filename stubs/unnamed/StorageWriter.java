// Stands in for the push library's thread storage writer (a bundled copy); no job writes here.
package unnamed;

import java.util.List;

public interface StorageWriter {
  void writeThreads(AccountKey account, ThreadStateUpdate update, String actionId, int source,
      ThreadActionOptions options, List<String> threadIds);
}
