/*
 * Holds one store listing experiment in protobuf nano form. The id and name are strings, while
 * status, outcome, metric, start day and best variant index are numbers, and the variants are
 * repeated messages. Status, outcome and metric are stored as raw ints and only turned into enums
 * by the getters, which index each enum's values by that int. writeTo and computeSerializedSize
 * cover the same eight fields in the same order, so the size they report matches the bytes
 * written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * One store listing experiment: what it measures, how far it is, its outcome, and its variants,
 * the current listing first.
 */
public final class StoreListingExperiment extends MessageNano {
  /** How far an experiment is; the same order as the card's ListingExperiment.Status. */
  public enum Status {
    /**
     * The constant order matters: the int status 0 is IN_PROGRESS, 1 is FINISHED and 2 is STOPPED.
     */
    IN_PROGRESS, FINISHED, STOPPED
  }

  /** Whether a variant did better than the current listing. */
  public enum Outcome {
    NO_BETTER_TREATMENT, BETTER_TREATMENT
  }

  /** What the experiment counts. */
  public enum StoreListingMetric {
    UNKNOWN_METRIC, INSTALLERS, RETAINED_INSTALLERS
  }

  public String id = "";
  public String name = "";
  /**
   * These raw ints come from the wire unchecked.
   */
  public int status;
  public int outcome;
  public int metric;
  /** The midnight of the day it started. */
  public long startDay;
  public int bestVariantIndex;
  public ExperimentResult[] variants = new ExperimentResult[0];

  public Status getStatus() {
    // A status outside 0 to 2 makes values()[status] throw ArrayIndexOutOfBoundsException. The
    // same holds for the outcome and metric getters with their own ranges.
    return Status.values()[status];
  }

  public Outcome getOutcome() {
    return Outcome.values()[outcome];
  }

  public StoreListingMetric getMetric() {
    return StoreListingMetric.values()[metric];
  }

  public long getStartDay() {
    return startDay;
  }

  public int getBestVariantIndex() {
    return bestVariantIndex;
  }

  public int getVariantCount() {
    return variants.length;
  }

  public ExperimentResult getVariant(int index) {
    // Throws for an index outside 0 to getVariantCount() - 1.
    return variants[index];
  }

  @Override
  public StoreListingExperiment mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tags are (field << 3) | wire type. Strings use type 2, so field 1 is 10 and field 2 is
        // 18. Ints use type 0, so field 3 is 24 and field 7 is 56.
        case 10:
          id = input.readString();
          break;
        case 18:
          name = input.readString();
          break;
        case 24:
          status = input.readInt32();
          break;
        case 32:
          outcome = input.readInt32();
          break;
        case 40:
          metric = input.readInt32();
          break;
        case 48:
          startDay = input.readInt64();
          break;
        case 56:
          bestVariantIndex = input.readInt32();
          break;
        // 66 is field 8, length-delimited. The array grows by one copy per variant, keeping the
        // order of the wire.
        case 66:
          variants = Arrays.copyOf(variants, variants.length + 1);
          input.readMessage(variants[variants.length - 1] = new ExperimentResult());
          break;
        default:
          // skipField returns false at an end-group tag, which ends this message early.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Unlike field-presence encoding, every scalar is written even when it is empty or zero.
    output.writeString(1, id);
    output.writeString(2, name);
    output.writeInt32(3, status);
    output.writeInt32(4, outcome);
    output.writeInt32(5, metric);
    output.writeInt64(6, startDay);
    output.writeInt32(7, bestVariantIndex);
    for (ExperimentResult element : variants) {
      output.writeMessage(8, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    // This must list the same fields as writeTo, or the reported size won't match the bytes
    // written.
    int size = CodedOutputByteBufferNano.computeStringSize(1, id)
        + CodedOutputByteBufferNano.computeStringSize(2, name)
        + CodedOutputByteBufferNano.computeInt32Size(3, status)
        + CodedOutputByteBufferNano.computeInt32Size(4, outcome)
        + CodedOutputByteBufferNano.computeInt32Size(5, metric)
        + CodedOutputByteBufferNano.computeInt64Size(6, startDay)
        + CodedOutputByteBufferNano.computeInt32Size(7, bestVariantIndex);
    for (ExperimentResult element : variants) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, element);
    }
    return size;
  }
}
