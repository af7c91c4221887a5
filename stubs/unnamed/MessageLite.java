// Stand-in for protobuf-lite's MessageLite (Google's, not fetched).
package unnamed;

/** A message that can be written in the protobuf wire format. */
public interface MessageLite {
    byte[] toByteArray();

    int getSerializedSize();
}
