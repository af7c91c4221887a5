// Stands in for a Play services connection (a bundled copy); no job connects here.
package unnamed;

public class Client {
  public Object handle;
}
