package unnamed;

/**
 * Each call to b() builds a new channel wrapper with its own empty queue, so nothing is shared
 * unless the caller caches it.
 */
public final class PushMessagingMethodChannelProvider implements gak {
  private final gao contextProvider;
  private final gao preferencesProvider;

  public PushMessagingMethodChannelProvider(gao contextProvider, gao preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final PushMessagingMethodChannel b() {
    return new PushMessagingMethodChannel(((gad)contextProvider).b(), ((SessionProviderFactory)preferencesProvider).provide());
  }
}
