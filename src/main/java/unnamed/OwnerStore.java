package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.provider.client.DeveloperProviderClient;
import com.google.android.apps.playconsole.sync.DeveloperListSyncer;

import rx.Single;

/**
 * The developer accounts each user sees, as the provider stores them: fetched from the server
 * first when they are missing or expired, or when a refresh is asked for.
 */
public final class OwnerStore {
    public final ProviderClients providerClients;
    private final DeveloperProviderClient developers;
    private final DeveloperListSyncer syncer;
    private final Clock clock;

    public OwnerStore(ContentResolver resolver, DeveloperProviderClient developers,
            DeveloperListSyncer syncer, Clock clock) {
        this.providerClients = new ProviderClients(resolver);
        this.developers = developers;
        this.syncer = syncer;
        this.clock = clock;
    }

    /** Clients of the app's content provider; each caller releases its own. */
    public static final class ProviderClients {
        private final ContentResolver resolver;

        ProviderClients(ContentResolver resolver) {
            this.resolver = resolver;
        }

        public ContentProviderClient acquire() {
            return resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
        }
    }

    /** Reads when subscribed to, and blocks the subscribing thread while it fetches. */
    public Single<DeveloperEntry[]> fetchDeveloperAccounts(GaiaUser user, boolean refresh) {
        return Single.fromCallable(() -> {
            ContentProviderClient client = providerClients.acquire();
            try {
                TimedResult<DeveloperEntry[]> stored = (TimedResult<DeveloperEntry[]>) developers.read(client, user, 0);
                if (refresh || !stored.isPresent() || stored.expiryTimeMillis < clock.now()) {
                    syncer.fetch(client, user).toBlocking().value();
                    stored = (TimedResult<DeveloperEntry[]>) developers.read(client, user, 0);
                }
                return stored.value;
            } finally {
                client.release();
            }
        });
    }
}
