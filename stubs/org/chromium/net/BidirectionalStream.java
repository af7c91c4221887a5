// Stands in for Cronet's BidirectionalStream (Google's, not fetched): a request whose body is
// written and a response whose body is read, each step told to the stream's callback.
package org.chromium.net;

import java.nio.ByteBuffer;

public abstract class BidirectionalStream {
  /** Reads the next part of the response body into the buffer's free space. */
  public abstract void read(ByteBuffer buffer);

  /** What the stream tells its user, on the executor the user gave. */
  public abstract static class Callback {
    public abstract void onStreamReady(BidirectionalStream stream);

    public abstract void onResponseHeadersReceived(BidirectionalStream stream, UrlResponseInfo info);

    public abstract void onReadCompleted(
        BidirectionalStream stream, UrlResponseInfo info, ByteBuffer buffer, boolean endOfStream);

    public abstract void onWriteCompleted(
        BidirectionalStream stream, UrlResponseInfo info, ByteBuffer buffer, boolean endOfStream);

    public abstract void onResponseTrailersReceived(
        BidirectionalStream stream, UrlResponseInfo info, UrlResponseInfo.HeaderBlock trailers);

    public abstract void onSucceeded(BidirectionalStream stream, UrlResponseInfo info);

    public abstract void onFailed(
        BidirectionalStream stream, UrlResponseInfo info, CronetException error);

    public abstract void onCanceled(BidirectionalStream stream, UrlResponseInfo info);
  }
}
