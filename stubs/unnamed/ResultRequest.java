// Stands in for the proto data store's open request (a bundled copy): a file and its message kind.
package unnamed;

import android.net.Uri;

public final class ResultRequest {
  public final Uri uri;
  public final Object projection;
  public final Object sort;

  private ResultRequest(Builder builder) {
    uri = builder.uri;
    projection = builder.projection;
    sort = builder.sort;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Builds an open request. */
  public static final class Builder {
    private Uri uri;
    private Object projection;
    public Object sort;

    public void setUri(Uri uri) {
      this.uri = uri;
    }

    public void setProjection(Object projection) {
      this.projection = projection;
    }

    public ResultRequest build() {
      return new ResultRequest(this);
    }
  }
}
