// Stands in for Cronet's NetworkException (Google's, not fetched): a stream failed in the network,
// as the connection reported it. No native network stack runs here, so there is no internal error
// code of its own: it reads 0.
package org.chromium.net;

public final class NetworkException extends CronetException {
  public NetworkException(String message, Throwable cause) {
    super(message, cause);
  }

  public int getCronetInternalErrorCode() {
    return 0;
  }
}
