// Stands in for the file storage library's lookup of a file (a bundled copy).
package unnamed;

import android.net.Uri;

public interface FileOps {
  Object lookup(Uri uri);
}
