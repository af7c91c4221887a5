// Stands in for the Primes library's check that it runs (a bundled copy).
package unnamed;

public final class PrimesChecks {
    private PrimesChecks() {}

    /** Whether the app has started the library. */
    public static boolean isEnabled() {
        return Primes.getInstance().accountProvider != null;
    }
}
