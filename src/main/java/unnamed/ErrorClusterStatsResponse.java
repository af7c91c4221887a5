/*
 * Parses and writes a list of per-cluster stats, each a cluster id and its data points, as nested
 * protocol buffer messages. Each mergeFrom reads tag by tag until readTag gives 0, appending every
 * repeated message in wire order. writeTo and computeSerializedSize walk the same fields under the
 * same conditions, so the reported size matches the bytes.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** Daily report counts of error clusters. */
public final class ErrorClusterStatsResponse extends MessageNano {
  public Stat[] stats = new Stat[0];

  @Override
  public ErrorClusterStatsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Grows the array by one and fills the new slot in place, so an empty array stays valid
          // and the order follows the input.
          stats = Arrays.copyOf(stats, stats.length + 1);
          input.readMessage(stats[stats.length - 1] = new Stat());
          break;
        default:
          // When skipField returns false the merge stops, keeping the stats read so far.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (Stat element : stats) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (Stat element : stats) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }

  /** The daily counts of one cluster. */
  public static final class Stat extends MessageNano {
    public String clusterId = "";
    public DataPoint[] points = new DataPoint[0];

    @Override
    public Stat mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            clusterId = input.readString();
            break;
          case 18:
            points = Arrays.copyOf(points, points.length + 1);
            input.readMessage(points[points.length - 1] = new DataPoint());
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
      // An empty cluster id is left off the wire, so it reads back as the empty default.
      if (!clusterId.isEmpty()) {
        output.writeString(1, clusterId);
      }
      for (DataPoint element : points) {
        output.writeMessage(2, element);
      }
    }

    @Override
    protected int computeSerializedSize() {
      int size = 0;
      if (!clusterId.isEmpty()) {
        size += CodedOutputByteBufferNano.computeStringSize(1, clusterId);
      }
      // Each point adds its tag, its length prefix and its body through computeMessageSize.
      for (DataPoint element : points) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
      }
      return size;
    }
  }
}
