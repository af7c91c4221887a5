// Stand-in for the protobuf-nano runtime's parse failure (Google's, not fetched).
package com.google.protobuf.nano;

import java.io.IOException;

/** Thrown when bytes are not a well-formed message. */
public class InvalidProtocolBufferNanoException extends IOException {

  public InvalidProtocolBufferNanoException(String message) {
    super(message);
  }
}
