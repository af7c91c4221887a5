package unnamed;

import java.util.Objects;

/** Stands in for Guava's Optional (a bundled copy): a value, or {@link Absent} for none. */
public class Result<T> {
  /** The value; null in {@link Absent}. */
  public final T value;

  Result(T value) {
    this.value = value;
  }

  public static <T> Result<T> of(T value) {
    return new Result<>(Objects.requireNonNull(value));
  }

  /** The value, or {@link Absent} for null. */
  @SuppressWarnings("unchecked")
  public static <T> Result<T> fromNullable(T value) {
    return value != null ? new Result<>(value) : (Result<T>) Absent.INSTANCE;
  }

  public boolean isPresent() {
    return value != null;
  }

  /** Returns the value; throws IllegalStateException when absent. */
  public T get() {
    if (value == null) {
      throw new IllegalStateException("Result.get() cannot be called on an absent value");
    }
    return value;
  }

  /** Returns the value, or the default when absent. */
  public T or(T defaultValue) {
    return value != null ? value : defaultValue;
  }

  /** Returns the value, or null when absent. */
  public T orNull() {
    return value;
  }

  /** Returns this when present, else the second choice. */
  @SuppressWarnings("unchecked")
  public Result<T> or(Result<? extends T> secondChoice) {
    return value != null ? this : (Result<T>) secondChoice;
  }

  /** Applies the function to a present value; an absent one stays absent. */
  @SuppressWarnings("unchecked")
  public <V> Result<V> transform(Function<? super T, V> function) {
    return value != null ? of(function.apply(value)) : (Result<V>) Absent.INSTANCE;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Result && Objects.equals(value, ((Result<?>) other).value);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(value);
  }
}
