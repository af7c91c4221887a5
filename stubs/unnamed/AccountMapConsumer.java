package unnamed;

/** Stands in for the push library's account map filler (a bundled copy). */
public interface AccountMapConsumer {
  void populate(FrozenMap.Builder<?, ?> builder);
}
