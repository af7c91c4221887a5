// Stands in for Cronet's ExperimentalBidirectionalStream (Google's, not fetched): one HTTP/1.1
// exchange through HttpURLConnection, its blocking work on a thread of its own. start() sends the
// request line (POST) and headers, each flushed write goes out as a chunk of the body, the write
// that ends the stream ends the request, then the response's status and headers and, read by read,
// its body come back; every step is told to the callback on its executor. cancel() closes the
// connection, and the callback hears nothing more but onCanceled.
package org.chromium.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExperimentalBidirectionalStream extends BidirectionalStream {
  private final Builder request;
  private final ExecutorService network =
      Executors.newSingleThreadExecutor(
          task -> {
            Thread thread = new Thread(task, "cronet-stream");
            thread.setDaemon(true);
            return thread;
          });
  /** Writes not yet flushed, each a buffer and whether it ends the stream. */
  private final List<Object[]> writes = new ArrayList<>();
  /** Set once succeeded, failed or cancelled. */
  private final AtomicBoolean finished = new AtomicBoolean();
  private volatile HttpURLConnection connection;
  private OutputStream body;
  private InputStream response;
  private volatile UrlResponseInfo info;

  private ExperimentalBidirectionalStream(Builder request) {
    this.request = request;
  }

  public void start() {
    step(
        () -> {
          connection = (HttpURLConnection) new URL(request.url).openConnection();
          connection.setRequestMethod("POST");
          connection.setDoOutput(true);
          connection.setChunkedStreamingMode(0);
          for (String[] header : request.headers) {
            connection.addRequestProperty(header[0], header[1]);
          }
          body = connection.getOutputStream();
          request.engine.checkPins(connection);
          tell(() -> request.callback.onStreamReady(this));
        });
  }

  /** Queues the buffer's remaining bytes, the last of the body where endOfStream; flush sends. */
  public void write(ByteBuffer buffer, boolean endOfStream) {
    synchronized (writes) {
      writes.add(new Object[] {buffer, endOfStream});
    }
  }

  public void flush() {
    List<Object[]> flushed;
    synchronized (writes) {
      flushed = new ArrayList<>(writes);
      writes.clear();
    }
    step(
        () -> {
          for (Object[] write : flushed) {
            ByteBuffer buffer = (ByteBuffer) write[0];
            boolean endOfStream = (Boolean) write[1];
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            body.write(bytes);
            body.flush();
            tell(() -> request.callback.onWriteCompleted(this, info, buffer, endOfStream));
            if (endOfStream) {
              body.close();
              int status = connection.getResponseCode();
              response =
                  status < 400
                      ? connection.getInputStream()
                      : Objects.requireNonNullElse(
                          connection.getErrorStream(), InputStream.nullInputStream());
              info = new UrlResponseInfo(new LinkedHashMap<>(connection.getHeaderFields()));
              tell(() -> request.callback.onResponseHeadersReceived(this, info));
            }
          }
        });
  }

  @Override
  public void read(ByteBuffer buffer) {
    step(
        () -> {
          byte[] bytes = new byte[buffer.remaining()];
          int count = response.read(bytes);
          if (count > 0) {
            buffer.put(bytes, 0, count);
          }
          tell(() -> request.callback.onReadCompleted(this, info, buffer, count < 0));
          if (count < 0) {
            end(() -> request.callback.onSucceeded(this, info));
          }
        });
  }

  public void cancel() {
    if (connection != null) {
      connection.disconnect();
    }
    end(() -> request.callback.onCanceled(this, info));
  }

  /** Runs a step of the exchange on the stream's thread; a failure there ends the stream. */
  private void step(Step step) {
    network.execute(
        () -> {
          if (finished.get()) {
            return;
          }
          try {
            step.run();
            if (finished.get()) {
              connection.disconnect();
            }
          } catch (IOException e) {
            fail(new NetworkException(e.toString(), e));
          } catch (RuntimeException e) {
            fail(new CronetException(e.toString(), e));
          }
        });
  }

  /** Tells the callback of a step, unless the stream has ended; what it throws fails the stream. */
  private void tell(Runnable event) {
    if (!finished.get()) {
      request.executor.execute(
          () -> {
            try {
              event.run();
            } catch (RuntimeException e) {
              fail(new CronetException("Exception in a callback: " + e, e));
            }
          });
    }
  }

  private void fail(CronetException error) {
    end(() -> request.callback.onFailed(this, info, error));
  }

  /** Tells the callback the stream's end, once, and closes the connection. */
  private void end(Runnable event) {
    if (finished.compareAndSet(false, true)) {
      network.shutdown();
      if (connection != null) {
        connection.disconnect();
      }
      request.executor.execute(event);
    }
  }

  private interface Step {
    void run() throws IOException;
  }

  /** The request of a stream: its URL, headers and callback. */
  public static final class Builder {
    final ExperimentalCronetEngine engine;
    final String url;
    final Callback callback;
    final Executor executor;
    final List<String[]> headers = new ArrayList<>();

    Builder(
        ExperimentalCronetEngine engine,
        String url,
        Callback callback,
        Executor executor) {
      this.engine = engine;
      this.url = url;
      this.callback = callback;
      this.executor = executor;
    }

    public Builder addHeader(String name, String value) {
      headers.add(new String[] {name, value});
      return this;
    }

    public ExperimentalBidirectionalStream build() {
      return new ExperimentalBidirectionalStream(this);
    }
  }
}
