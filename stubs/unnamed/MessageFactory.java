// Stand-in for protobuf-lite's MessageLiteOrBuilder (Google's, not fetched), the interface each
// generated message declares.
package unnamed;

/** Marks a generated message. */
public interface MessageFactory {
}
