// Stand-in for protobuf-lite's ByteString (Google's, not fetched).
package unnamed;

import java.util.Arrays;

/** An unchangeable run of bytes, the value of a bytes field. */
public final class ProtoByteString {
    public static final ProtoByteString EMPTY = new ProtoByteString(new byte[0]);

    private final byte[] bytes;

    private ProtoByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ProtoByteString copyFrom(byte[] bytes) {
        return new ProtoByteString(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoByteString && Arrays.equals(bytes, ((ProtoByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
