// Stands in for the file storage library's proto store at a URI (a bundled copy). No job here
// writes through it.
package unnamed;

import android.net.Uri;

public abstract class UriStore {
  public ListenableFuture uriFuture;
  public final Object lock = new Object();
  public ListenableFuture lastWrite;

  public abstract void write(Uri uri, Object value);
}
