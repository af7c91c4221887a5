package unnamed;

/** Turns the session options that Dart gives into the form the help takes. */
public final class SessionOptionsConverter {
  private SessionOptionsConverter() {}

  public static byte[] convert(ProtoByteString sessionOptions) {
    return sessionOptions.toByteArray();
  }
}
