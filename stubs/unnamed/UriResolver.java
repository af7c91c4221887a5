// Stands in for the file library's resolver of file addresses (a bundled copy); no job opens a
// proto store here.
package unnamed;

public final class UriResolver {
  public void configure() {}
}
