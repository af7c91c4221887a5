package unnamed;

import android.content.Context;

/** The context that a share's texts are read from. */
public final class ShareBuilder {
  public final Context context;

  public ShareBuilder(Context context) {
    this.context = context;
  }
}
