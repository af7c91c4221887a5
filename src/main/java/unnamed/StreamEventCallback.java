/*
 * Turns each Cronet bidirectional stream callback into a map event tagged with the stream handle
 * and an event type, then passes it to the shared EventStreamHandler. Reading is driven from here:
 * when headers arrive, a first 8192-byte read is issued, and each completed read that is not the
 * end of stream issues the next one. On cancel, failure or success, onFinished runs before the
 * final event is sent.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.CronetException;
import org.chromium.net.NetworkException;
import org.chromium.net.UrlResponseInfo;

/** Reports {@link BidirectionalStream} callbacks as events through an {@link EventStreamHandler}. */
public final class StreamEventCallback extends BidirectionalStream.Callback {
  private static final LoggerFactory LOGGER = LoggerFactory.getLogger("com/google/android/flutter/plugins/cronet/BidirectionalStreamCallback");
  /**
   * Sent in every event so Dart can tell which stream an event belongs to.
   */
  private final Integer streamHandle;
  private final EventStreamHandler handler;
  /**
   * Runs on cancel, failure and success, each time before that event is sent.
   */
  private final Runnable onFinished;

  public StreamEventCallback(
          Integer streamHandle, EventStreamHandler handler, Runnable onFinished) {
    this.streamHandle = streamHandle;
    this.handler = handler;
    this.onFinished = onFinished;
  }

  /**
   * Returns an unbuilt builder so callers can add more fields before calling build().
   */
  private static FrozenMap.Builder buildEvent(Integer streamHandle, String eventType) {
    FrozenMap.Builder event = new FrozenMap.Builder();
    event.put("stream_handle", streamHandle);
    event.put("stream_event", eventType);
    return event;
  }

  @Override
  public final void onCanceled(BidirectionalStream stream, UrlResponseInfo info) {
    onFinished.run();
    handler.send(
            buildEvent(streamHandle, "event_cancelled")
                    .build());
  }

  @Override
  public final void onFailed(
          BidirectionalStream stream, UrlResponseInfo info, CronetException exception) {
    LoggerFactory.logWithCause(LOGGER.atWarning(), "Cronet bidirectional stream failed", "com/google/android/flutter/plugins/cronet/BidirectionalStreamCallback", "onFailed", 'w', "BidirectionalStreamCallback.java", exception);

    FrozenMap.Builder event = buildEvent(streamHandle, "event_failed");

    // The error map always carries error_message and error_type. network_error_code is added only
    // for a NetworkException, taken from its Cronet internal error code.
    FrozenMap.Builder errorInfo = new FrozenMap.Builder();
    errorInfo.put("error_message", exception.getMessage());

    if (exception instanceof NetworkException) {
      NetworkException networkException = (NetworkException) exception;
      errorInfo.put("error_type", "NetworkException");
      errorInfo.put("network_error_code", networkException.getCronetInternalErrorCode());
    } else {
      errorInfo.put("error_type", "CronetException");
    }

    event.put("error", errorInfo.build());

    FrozenMap result = event.build();
    onFinished.run();
    handler.send(result);
  }

  @Override
  public final void onReadCompleted(
          BidirectionalStream stream, UrlResponseInfo info, ByteBuffer byteBuffer, boolean endOfStream) {
    // Cronet leaves the position just after the bytes it wrote. flip() moves the limit there and
    // the position to 0, so if 5 bytes were read, remaining() becomes 5.
    byteBuffer.flip();

    if (!endOfStream) {
      // The next read gets a new buffer, so this one can still be copied below. No read is issued
      // once the end of stream is reached.
      stream.read(ByteBuffer.allocateDirect(8 * 1024));
    }

    FrozenMap.Builder event = buildEvent(streamHandle, "event_read_completed");

    // The copy is sized to the bytes read, so an empty final read sends a zero-length array with
    // is_end_of_stream set to true.
    byte[] data = new byte[byteBuffer.remaining()];
    byteBuffer.get(data, 0, byteBuffer.remaining());
    event.put("stream_data", data);
    event.put("is_end_of_stream", endOfStream);

    FrozenMap result = event.build();
    handler.send(result);
  }

  @Override
  public final void onResponseHeadersReceived(BidirectionalStream stream, UrlResponseInfo info) {
    Map<String, List<String>> headers = info.getAllHeaders();
    // Starts the read loop that onReadCompleted continues. Headers are sent as a map from each
    // name to all of its values.
    stream.read(ByteBuffer.allocateDirect(8 * 1024));

    FrozenMap.Builder event = buildEvent(streamHandle, "event_response_headers_received");
    event.put("response_metadata", headers);
    FrozenMap result = event.build();
    handler.send(result);
  }

  @Override
  public final void onResponseTrailersReceived(
          BidirectionalStream stream, UrlResponseInfo info, UrlResponseInfo.HeaderBlock trailers) {
    // Trailers use the same response_metadata key as headers and differ only in the event type.
    Map<String, List<String>> headers = trailers.getAsMap();
    FrozenMap.Builder event = buildEvent(streamHandle, "event_response_trailers_received");
    event.put("response_metadata", headers);
    FrozenMap result = event.build();
    handler.send(result);
  }

  @Override
  public final void onStreamReady(BidirectionalStream stream) {
    FrozenMap result = buildEvent(streamHandle, "event_stream_ready").build();
    handler.send(result);
  }

  @Override
  public final void onSucceeded(BidirectionalStream stream, UrlResponseInfo info) {
    onFinished.run();

    FrozenMap result = buildEvent(streamHandle, "event_success").build();
    handler.send(result);
  }

  @Override
  public final void onWriteCompleted(
          BidirectionalStream stream, UrlResponseInfo info, ByteBuffer buffer, boolean endOfStream) {
    // The event carries no byte count, so Dart learns only that a write finished.
    FrozenMap result = buildEvent(streamHandle, "event_write_completed").build();
    handler.send(result);
  }
}
