package unnamed;

/** The server the app works with, as its links name it. */
public final class ConsoleEnvironment {
  public final String baseUrl;

  public ConsoleEnvironment(String baseUrl) {
    this.baseUrl = baseUrl;
  }
}
