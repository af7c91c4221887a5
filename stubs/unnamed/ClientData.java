// Stands in for the push library's description of the client app (a bundled copy).
package unnamed;

public interface ClientData {
  String identifier();

  String version();

  int kind();

  String label();
}
