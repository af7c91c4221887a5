// Stands in for Cronet's CronetException (Google's, not fetched): why a stream failed.
package org.chromium.net;

import java.io.IOException;

public class CronetException extends IOException {
  public CronetException(String message, Throwable cause) {
    super(message, cause);
  }
}
