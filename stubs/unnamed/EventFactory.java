// Stands in for the push library's maker of logged events (a bundled copy).
package unnamed;

public final class EventFactory {
  private final EventLogger logger;

  public EventFactory(EventLogger logger) {
    this.logger = logger;
  }

  public PushLogEvent newEvent(RegistrationTarget type) {
    return new PushLogEvent(logger, type);
  }

  public PushLogEvent newFailureEvent(FailureType type) {
    return new PushLogEvent(logger, type);
  }
}
