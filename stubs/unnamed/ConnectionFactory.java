// Stands in for a bundled library's connection factory (reached only through CronetFactory's kind
// 2, which nothing makes): a context and the source its connections come from.
package unnamed;

import android.content.Context;

public final class ConnectionFactory {
  public final Context context;
  public final ConnectionSource source;

  public ConnectionFactory(Context context, ConnectionSource source) {
    this.context = context;
    this.source = source;
  }
}
