/*
 * Supplies a new NotificationChannelHelper on each get call, built from the Context the wrapped
 * provider returns; nothing is cached.
 */
package unnamed;

import android.content.Context;

public final class NotificationHelperProvider implements Provider {
    private final Provider contextProvider;

    public NotificationHelperProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final NotificationChannelHelper get() {
        return new NotificationChannelHelper(((Provider<Context>) this.contextProvider).get());
    }
}
