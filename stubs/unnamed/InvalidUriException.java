// Stands in for the file storage library's malformed-URI error (a bundled copy).
package unnamed;

import java.io.IOException;

public final class InvalidUriException extends IOException {
  public InvalidUriException(String message) {
    super(message);
  }
}
