// Stands in for the Primes library's provider of its transmitters (a bundled copy): the library
// itself, which records what it is sent.
package unnamed;

import java.util.Set;

/** Gives the transmitters that jank metrics go to. */
public final class TransmitterSupplier implements Provider<Set<Transmitter>> {
    @Override
    public Set<Transmitter> get() {
        return Set.of(Primes.getInstance());
    }
}
