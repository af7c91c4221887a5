// Stands in for Primes' metric (a bundled copy).
package unnamed;

public interface MetricSnapshot {}
