// Stands in for the push library's account map filler (a bundled copy).
package unnamed;

public interface AccountMapConsumer {
  void populate(FrozenMap.Builder<?, ?> builder);
}
