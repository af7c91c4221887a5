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
          clusters = Arrays.copyOf(clusters, clusters.length + 1);
          input.readMessage(clusters[clusters.length - 1] = new Cluster());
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
    for (Cluster element : clusters) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (Cluster element : clusters) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }

  /** Reports of one error at one place. */
  public static final class Cluster extends MessageNano {
    public String id = "";
    public String exceptionClass = "";
    public String location = "";
    public long count;
    public long lastTimeMillis;

    @Override
    public Cluster mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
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
      if (count != 0) {
        output.writeInt64(4, count);
      }
      if (lastTimeMillis != 0) {
        output.writeInt64(5, lastTimeMillis);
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
      return size;
    }
  }
}
