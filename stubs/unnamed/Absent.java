package unnamed;

/** Stands in for Guava's Absent (a bundled copy): the {@link Result} that holds no value. */
public final class Absent<T> extends Result<T> {
  public static final Absent<Object> INSTANCE = new Absent<>();

  private Absent() {
    super(null);
  }
}
