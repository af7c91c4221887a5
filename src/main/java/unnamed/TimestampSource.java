package unnamed;

/** A request under one developer account; getTimestamp gives that account's id. */
public interface TimestampSource {
  long getTimestamp();
}
