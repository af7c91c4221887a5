// Stands in for Primes' storage-metric logger (a bundled copy).
package unnamed;

public final class CpuProfilingLogger {
  private CpuProfilingLogger() {}

  public static final LoggerFactory logger =
      LoggerFactory.getLogger("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture");
}
