// Stands in for the push library's cached account read (a bundled copy): the account, its pending
// entry and what reloads it.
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
