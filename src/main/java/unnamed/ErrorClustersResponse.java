/*
 * Parses and writes one app's error clusters as nested protocol buffer messages. The response
 * holds clusters; each cluster holds its id, exception class, location, counts and samples; each
 * sample holds its version, device, count and stack trace. At every level, mergeFrom reads until
 * readTag gives 0 and appends repeated messages in wire order. writeTo and computeSerializedSize
 * cover the same fields under the same conditions, so a parsed response can be written back with a
 * matching size.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The crash or ANR clusters of one app, most reports first. */
public final class ErrorClustersResponse extends MessageNano {
  public Cluster[] clusters = new Cluster[0];

  @Override
  public ErrorClustersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Each tag 10 (field 1, length-delimited) adds one cluster at the end; readMessage then
          // fills the new object from its own bytes.
          clusters = Arrays.copyOf(clusters, clusters.length + 1);
          input.readMessage(clusters[clusters.length - 1] = new Cluster());
          break;
        default:
          // A field that skipField can't pass stops the merge and keeps what was read.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (Cluster element : clusters) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    // Must stay in step with writeTo: one computeMessageSize per cluster under field 1.
    for (Cluster element : clusters) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }

  /** Reports of one error at one place. */
  public static final class Cluster extends MessageNano {
    /**
     * The id, exception class and location are string fields 1 to 3; count and lastTimeMillis are
     * int64 varint fields 4 and 5.
     */
    public String id = "";
    public String exceptionClass = "";
    public String location = "";
    public long count;
    public long lastTimeMillis;
    /** The reports grouped by app version, Android version and device, with a stack trace each. */
    public Sample[] samples = new Sample[0];

    @Override
    public Cluster mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // A tag is the field number times 8 plus the wire type: 10, 18, 26 and 50 are the
          // length-delimited fields 1, 2, 3 and 6, while 32 and 40 are the varint fields 4 and 5.
          case 10:
            id = input.readString();
            break;
          case 18:
            exceptionClass = input.readString();
            break;
          case 26:
            location = input.readString();
            break;
          case 32:
            count = input.readInt64();
            break;
          case 40:
            lastTimeMillis = input.readInt64();
            break;
          case 50:
            // Samples are appended in the order they arrive, so the array keeps the wire order.
            samples = Arrays.copyOf(samples, samples.length + 1);
            input.readMessage(samples[samples.length - 1] = new Sample());
            break;
          default:
            if (!input.skipField(tag)) {
              return this;
            }
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!id.isEmpty()) {
        output.writeString(1, id);
      }
      if (!exceptionClass.isEmpty()) {
        output.writeString(2, exceptionClass);
      }
      if (!location.isEmpty()) {
        output.writeString(3, location);
      }
      // Zero counts and times and empty strings are not written, and they read back as the same
      // defaults, so a round trip keeps every value.
      if (count != 0) {
        output.writeInt64(4, count);
      }
      if (lastTimeMillis != 0) {
        output.writeInt64(5, lastTimeMillis);
      }
      for (Sample element : samples) {
        output.writeMessage(6, element);
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = 0;
      if (!id.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, id);
      }
      if (!exceptionClass.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(2, exceptionClass);
      }
      if (!location.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(3, location);
      }
      if (count != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, count);
      }
      if (lastTimeMillis != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(5, lastTimeMillis);
      }
      // Each sample adds its tag, its length prefix and its body; the scalar checks above must
      // match writeTo's.
      for (Sample element : samples) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
      }
      return size;
    }
  }

  /** The reports of one app version, Android version and device, and the stack trace they share. */
  public static final class Sample extends MessageNano {
    /**
     * A negative versionCode or count is written as a 10-byte varint, since int64 uses plain
     * rather than zigzag encoding.
     */
    public long versionCode;
    public String androidVersion = "";
    public String device = "";
    public long count;
    public String stackTrace = "";

    @Override
    public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 8 is field 1 as a varint and 42 is field 5 length-delimited; the other tags follow
          // the same numbering as in Cluster.
          case 8:
            versionCode = input.readInt64();
            break;
          case 18:
            androidVersion = input.readString();
            break;
          case 26:
            device = input.readString();
            break;
          case 32:
            count = input.readInt64();
            break;
          case 42:
            stackTrace = input.readString();
            break;
          default:
            if (!input.skipField(tag)) {
              return this;
            }
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (versionCode != 0) {
        output.writeInt64(1, versionCode);
      }
      if (!androidVersion.isEmpty()) {
        output.writeString(2, androidVersion);
      }
      if (!device.isEmpty()) {
        output.writeString(3, device);
      }
      // A count of 0 is left out, so a reader sees the default 0 either way.
      if (count != 0) {
        output.writeInt64(4, count);
      }
      if (!stackTrace.isEmpty()) {
        output.writeString(5, stackTrace);
      }
    }

    @Override
    protected int computeSerializedSize() {
      // For example, a sample with only device set to a 5-character ASCII string takes 1 tag byte,
      // 1 length byte and 5 bytes, 7 in all.
      int size = 0;
      if (versionCode != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, versionCode);
      }
      if (!androidVersion.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(2, androidVersion);
      }
      if (!device.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(3, device);
      }
      if (count != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, count);
      }
      if (!stackTrace.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(5, stackTrace);
      }
      return size;
    }
  }
}
