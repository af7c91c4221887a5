// Stands in for the push library's account identity with a timestamp (a bundled copy).
package unnamed;

public final class TimedAccountId extends AccountId {
  public final String name;
  public final long timestamp;

  public TimedAccountId(String name, long timestamp) {
    super(name);
    this.name = name;
    this.timestamp = timestamp;
  }
}
