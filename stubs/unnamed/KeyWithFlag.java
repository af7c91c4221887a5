// Stands in for Firebase's key of the component graph (a bundled copy): a type, and whether several
// components may give it.
package unnamed;

public final class KeyWithFlag {
  public final DependencyKey key;
  public final boolean multipleAllowed;

  public KeyWithFlag(DependencyKey key, boolean multipleAllowed) {
    this.key = key;
    this.multipleAllowed = multipleAllowed;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof KeyWithFlag
        && ((KeyWithFlag) other).key.equals(key)
        && ((KeyWithFlag) other).multipleAllowed == multipleAllowed;
  }

  @Override
  public int hashCode() {
    return key.hashCode() * 2 + (multipleAllowed ? 1 : 0);
  }
}
