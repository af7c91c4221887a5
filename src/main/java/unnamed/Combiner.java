package unnamed;

/** Turns a sync step's key and the payload fetched for it into the keys of the next step. */
public interface Combiner {
  /** Returns an Observable of the next keys. */
  Object combine(Object key, Object payload);
}
