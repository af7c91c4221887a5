// Stands in for the push library's job description (a bundled copy): its backoff.
package unnamed;

public interface JobConfig {
  /** 0 for none, 1 for exponential, any other for linear. */
  int backoffPolicyType();

  Long backoffDelayMillis();
}
