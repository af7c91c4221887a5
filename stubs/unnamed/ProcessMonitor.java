// Stands in for Primes' process monitor (a bundled copy); no job reads it here.
package unnamed;

public final class ProcessMonitor {}
