package unnamed;

import android.content.Context;

/**
 * Each call to get() builds a new channel wrapper with its own empty queue, so nothing is shared
 * unless the caller caches it.
 */
public final class PushMessagingMethodChannelProvider implements Provider {
  private final Provider contextProvider;
  private final Provider preferencesProvider;

  public PushMessagingMethodChannelProvider(Provider contextProvider, Provider preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final PushMessagingMethodChannel get() {
    return new PushMessagingMethodChannel(((Provider<Context>) contextProvider).get(), ((SessionProviderFactory)preferencesProvider).provide());
  }
}
