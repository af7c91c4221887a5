package unnamed;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.provider.client.ProviderWriter;
import com.google.android.apps.playconsole.sync.Syncer;

import rx.Single;

/** A Syncer that fetches from the server and stores each answer through its writer. */
public abstract class ProviderSyncer<K, S> implements Syncer<K, S> {
  private final ProviderWriter<? super K, ? super ProviderRequest<S>> writer;

  protected ProviderSyncer(ProviderWriter<? super K, ? super ProviderRequest<S>> writer) {
    this.writer = writer;
  }

  /** Fetches for the key; the answer is stored before it is handed on. */
  @Override
  public final Single<ProviderRequest<S>> fetch(ContentProviderClient client, K key) {
    return fetchRemote(client, key).flatMap(response -> {
      try {
        writer.write(client, key, response);
        return Single.just(response);
      } catch (ProviderException e) {
        return Single.error(e);
      }
    });
  }

  protected abstract Single<ProviderRequest<S>> fetchRemote(ContentProviderClient client, K key);
}
