// Stands in for the file library's builder of file addresses (a bundled copy): a file under the
// app's files folder, in a folder per module.
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public final class FileUriBuilder {
  private final Context context;
  private String module = "";
  private String relativePath = "";

  public FileUriBuilder(Context context) {
    this.context = context;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public void setRelativePath(String relativePath) {
    this.relativePath = relativePath;
  }

  public Uri build() {
    return Uri.fromFile(new File(new File(context.getFilesDir(), module), relativePath));
  }
}
