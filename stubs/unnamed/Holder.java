// Stands in for two library classes that the first commit calls by one name (bundled copies): a
// holder of a component's parts, and the push library's cached account read (the account, its
// pending entry and what reloads it).
package unnamed;

public class Holder {
  public String accountName;
  public Pending pending;
  public Reloader reloader;

  /** Reads the account afresh. */
  public interface Reloader {
    ListenableFuture reload();
  }
}
