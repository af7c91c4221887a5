/*
 * Parses and writes one listing experiment variant as a protocol buffer message: its name,
 * audience, the two confidence bounds, the control flag, both metric values and the repeated daily
 * points. The getters expose the scalars, while points is read directly. mergeFrom stops at tag 0
 * and appends points in wire order; writeTo and computeSerializedSize both cover every field.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * One variant of a listing experiment and how it did: its share of the audience and the change
 * against the current listing as a confidence interval, both in percent, its metric, and the
 * metric day by day.
 */
public final class ExperimentResult extends MessageNano {
  public String name = "";
  public int audience;
  public double confidenceLow;
  public double confidenceHigh;
  /** Whether this is the current listing, which the others are measured against. */
  public boolean control;
  public double metricValue;
  /** The metric as if this variant had had the whole audience. */
  public double scaledMetricValue;
  public DataPoint[] points = new DataPoint[0];

  public String getName() {
    return name;
  }

  public int getAudience() {
    return audience;
  }

  public double getConfidenceLow() {
    return confidenceLow;
  }

  public double getConfidenceHigh() {
    return confidenceHigh;
  }

  public boolean isControl() {
    return control;
  }

  public double getMetricValue() {
    return metricValue;
  }

  public double getScaledMetricValue() {
    return scaledMetricValue;
  }

  @Override
  public ExperimentResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          name = input.readString();
          break;
        case 16:
          audience = input.readInt32();
          break;
        // Doubles use the 64-bit wire type, so field 3 has tag 25 (3 × 8 + 1), and fields 4, 6 and
        // 7 have tags 33, 49 and 57.
        case 25:
          confidenceLow = input.readDouble();
          break;
        case 33:
          confidenceHigh = input.readDouble();
          break;
        case 40:
          control = input.readBool();
          break;
        case 49:
          metricValue = input.readDouble();
          break;
        case 57:
          scaledMetricValue = input.readDouble();
          break;
        case 66:
          // Points are appended one slot at a time, keeping their wire order.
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
    // Every scalar is written even at its default, so zeros and an empty name take bytes on the
    // wire, unlike DeveloperEntry, which leaves defaults out.
    output.writeString(1, name);
    // A negative audience is written as a 10-byte varint, because int32 sign-extends to 64 bits.
    output.writeInt32(2, audience);
    output.writeDouble(3, confidenceLow);
    output.writeDouble(4, confidenceHigh);
    output.writeBool(5, control);
    output.writeDouble(6, metricValue);
    output.writeDouble(7, scaledMetricValue);
    for (DataPoint element : points) {
      output.writeMessage(8, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    // Must cover the same fields as writeTo. With every default and no points, the name takes 2
    // bytes, the audience 2, each double 9 and control 2, which gives 42 in all.
    int size = CodedOutputByteBufferNano.computeStringSize(1, name)
        + CodedOutputByteBufferNano.computeInt32Size(2, audience)
        + CodedOutputByteBufferNano.computeDoubleSize(3, confidenceLow)
        + CodedOutputByteBufferNano.computeDoubleSize(4, confidenceHigh)
        + CodedOutputByteBufferNano.computeBoolSize(5, control)
        + CodedOutputByteBufferNano.computeDoubleSize(6, metricValue)
        + CodedOutputByteBufferNano.computeDoubleSize(7, scaledMetricValue);
    for (DataPoint element : points) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, element);
    }
    return size;
  }
}
