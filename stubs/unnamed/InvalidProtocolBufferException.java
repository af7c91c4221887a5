// Stand-in for protobuf-lite's InvalidProtocolBufferException (Google's, not fetched).
package unnamed;

import java.io.IOException;

/** Thrown when bytes are not a well-formed message. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
