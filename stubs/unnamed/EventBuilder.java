// Stands in for Play services' log event builder: one event of a ClearcutLogger, handed once to its
// dispatcher.
package unnamed;

public final class EventBuilder {
  public final ClearcutLogger logger;
  public final ProtoByteString message;
  public String accountName;
  public Integer eventCode;
  public VisualElementsProto clientVisualElements;
  /** Set once the event has gone to the dispatcher. */
  public boolean logged;

  public EventBuilder(ClearcutLogger logger, ProtoByteString message) {
    this.logger = logger;
    this.message = message;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public void setEventCode(int eventCode) {
    this.eventCode = eventCode;
  }
}
