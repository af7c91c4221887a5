// Stands in for a bundled service client's provider (a bundled copy): the state holding its API
// key. No job here looks a key up.
package unnamed;

public class ProviderHolder {
  public State apiKeyState;

  /** What holds the API key. */
  public static class State {
    public Object holder;
  }
}
