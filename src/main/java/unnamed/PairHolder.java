package unnamed;

/**
 * Exposes two values as left and right, both typed only as Object.
 */
public interface PairHolder {

    Object getLeft();

    Object getRight();
}
