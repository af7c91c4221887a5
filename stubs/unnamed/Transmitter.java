// Stands in for the Primes library's metric transmitter (a bundled copy).
package unnamed;

/** Sends a jank metric on. */
public interface Transmitter {
    void transmit(JankMetric metric);
}
