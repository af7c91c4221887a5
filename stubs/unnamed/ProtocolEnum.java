// Stand-in for protobuf-lite's EnumLite (Google's, not fetched).
package unnamed;

/** A generated enum, known on the wire by its number. */
public interface ProtocolEnum {
    int getNumber();
}
