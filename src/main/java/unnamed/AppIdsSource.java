package unnamed;

/** A request for several apps. */
public interface AppIdsSource {
  long[] getIds();
}
