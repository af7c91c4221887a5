// Stands in for the Primes library's type of an app's custom startup timestamps (a bundled copy).
package unnamed;

/** Marks the holder of an app's custom startup timestamps. */
public interface StartupHook {
}
