package unnamed;

import android.content.ContentProviderClient;

import com.google.android.apps.playconsole.provider.client.ProviderWriter;

import java.util.Iterator;
import java.util.List;

/** Writes the answer for a batch of apps as one answer per app, through a writer of single apps. */
public final class ProtoWriterAdapter<V> implements ProviderWriter<AppRequestBatch, ProviderRequest<List<V>>> {
  private final ProviderWriter<AppRequest, ProviderRequest<V>> writer;

  public ProtoWriterAdapter(ProviderWriter<AppRequest, ProviderRequest<V>> writer) {
    this.writer = writer;
  }

  /** The list holds one item per app of the batch, in its order; null where the server had none. */
  @Override
  public void write(ContentProviderClient client, AppRequestBatch request, ProviderRequest<List<V>> response)
      throws ProviderException {
    Iterator<AppRequest> apps = request.iterator();
    for (V item : response.data) {
      AppRequest app = apps.next();
      if (item != null) {
        writer.write(client, app, new ProviderRequest<>(item, response.timestamps));
      }
    }
  }
}
