/*
 * Wraps one FrozenSet, and takes its equality, hash and string form from that set.
 */
package unnamed;

public final class FlutterNoPiiStrings {
  public final FrozenSet noPiiStrings;

  public FlutterNoPiiStrings() {
    throw null;
  }

  public FlutterNoPiiStrings(FrozenSet immutableSet) {
    this.noPiiStrings = immutableSet;
  }

  @Override
  public final boolean equals(Object object) {
    return object != this
        ? object instanceof FlutterNoPiiStrings && this.noPiiStrings.equals(((FlutterNoPiiStrings) object).noPiiStrings)
        : true;
  }

  @Override
  public final int hashCode() {
    // Equal sets give equal hashes, so this agrees with equals; the set's hash is XORed with a
    // fixed constant.
    return 1000003 ^ this.noPiiStrings.hashCode();
  }

  @Override
  public final String toString() {
    return "FlutterNoPiiStrings{noPiiStrings=" + this.noPiiStrings + "}";
  }
}
