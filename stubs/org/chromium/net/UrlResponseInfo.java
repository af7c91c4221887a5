// Stands in for Cronet's UrlResponseInfo (Google's, not fetched): a response's header fields, as
// HttpURLConnection gives them, the status line under the null name.
package org.chromium.net;

import java.util.List;
import java.util.Map;

public final class UrlResponseInfo {
  private final Map<String, List<String>> headers;

  UrlResponseInfo(Map<String, List<String>> headers) {
    this.headers = headers;
  }

  public Map<String, List<String>> getAllHeaders() {
    return headers;
  }

  /** Header fields that follow a body; HTTP/1.1 through HttpURLConnection gives none. */
  public abstract static class HeaderBlock {
    public abstract Map<String, List<String>> getAsMap();
  }
}
