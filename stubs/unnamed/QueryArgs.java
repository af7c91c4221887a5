// Stands in for six library classes that the first commit calls by one name (bundled copies):
// Firebase's node of the component graph, a SQL delete's parts, a proto store's file opener,
// Primes' main-process check, a metrics uploader's settings (CronetFactory's kinds 3 and 7, which
// nothing makes) and the GrowthKit plugin's registrar. No job reaches the second to the fifth
// here.
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

public final class QueryArgs {
  public Object table;
  public Object whereClause;
  public Object args;
  /** The registrar's executor, the provider of its event reporter and the app's name. */
  public Object executor;
  public Object source;
  public Object name;
  /** The component this node stands for, and the nodes it needs and that need it. */
  public final Object component;
  public final Object dependencies = new HashSet<QueryArgs>();
  public final Object dependents = new HashSet<QueryArgs>();
  public Object uploader;

  public QueryArgs(Object component) {
    this.component = component;
  }

  public QueryArgs(Context context, String name) {
    this((Object) null);
  }

  /** Whether no other node needs this one. */
  public boolean isRoot() {
    return ((Set<?>) dependents).isEmpty();
  }

  public boolean runOn(Callable<Boolean> task) throws Exception {
    return task.call();
  }

  public Object open(Uri uri, UriResolver resolver) {
    throw new UnsupportedOperationException();
  }
}
