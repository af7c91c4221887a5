// Stands in for the file storage library's file manager (a bundled copy). No job here reaches it.
package unnamed;

import android.net.Uri;
import java.util.concurrent.Executor;

public abstract class FileManager {
  public Executor executor;

  public abstract Object check(Uri uri);

  public abstract Object fetch(Uri uri);
}
