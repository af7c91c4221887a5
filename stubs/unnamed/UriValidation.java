// Stands in for the file library's check of file names (a bundled copy).
package unnamed;

import java.util.regex.Pattern;

public final class UriValidation {
  private UriValidation() {}

  /** A valid module name or path part. */
  public static final Pattern PATTERN = Pattern.compile("[a-z0-9_.-]+");
}
