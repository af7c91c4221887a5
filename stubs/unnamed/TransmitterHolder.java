// Stands in for Primes' Clearcut transmitter binding (a bundled copy): the transmitter and the
// context it sends from.
package unnamed;

public class TransmitterHolder {
  public Object transmitter;
  public Object context;
}
