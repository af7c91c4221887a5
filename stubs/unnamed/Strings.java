package unnamed;

/**
 * Stands in for Guava's Strings (a bundled copy); the Phenotype plugin calls its null-or-empty
 * helpers under names of its own.
 */
public final class Strings {
  private Strings() {}

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  /** Whether a snapshot token is given: neither null nor empty. */
  public static boolean isValidSnapshot(String snapshotToken) {
    return !isNullOrEmpty(snapshotToken);
  }

  /** The snapshot token, or "" for null. */
  public static String normalizeSnapshot(String snapshotToken) {
    return snapshotToken == null ? "" : snapshotToken;
  }

  /** The user id, or "" for null. */
  public static String normalizeUserId(String userId) {
    return userId == null ? "" : userId;
  }

  /** The template with each %s replaced by the next argument; arguments left over go in brackets. */
  public static String lenientFormat(String template, Object... args) {
    StringBuilder out = new StringBuilder();
    int start = 0;
    int i = 0;
    for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; start = at + 2) {
      out.append(template, start, at).append(args[i++]);
    }
    out.append(template.substring(start));
    if (i < args.length) {
      out.append(" [").append(args[i++]);
      while (i < args.length) {
        out.append(", ").append(args[i++]);
      }
      out.append(']');
    }
    return out.toString();
  }
}
