// Stands in for the push library's source of a sync (a bundled copy), and the runner of its
// GrowthKit jobs; no job syncs accounts or runs a job here.
package unnamed;

public class Config {
  public Runner runner;

  /** Runs a job for a triggered promotion. */
  public interface Runner {
    ListenableFuture enqueue(ThreadCallback job);
  }
}
