/*
 * Holds a protobuf nano message with one repeated field, field 1, of experiment messages, which it
 * reads and writes by hand and searches by experiment id.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The store listing experiments of one app, newest first. */
public final class ListingExperimentsResponse extends MessageNano {
  public StoreListingExperiment[] experiments = new StoreListingExperiment[0];

  /** The experiment with the id, or null. */
  public StoreListingExperiment find(String id) {
    for (StoreListingExperiment experiment : experiments) {
      // If ids repeat, the first matching experiment wins.
      if (experiment.id.equals(id)) {
        return experiment;
      }
    }
    return null;
  }

  @Override
  public ListingExperimentsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of the input.
        case 0:
          return this;
        case 10:
          // Tag 10 is field 1, length-delimited; each occurrence grows the array by one and
          // appends, so entries keep wire order.
          experiments = Arrays.copyOf(experiments, experiments.length + 1);
          input.readMessage(experiments[experiments.length - 1] = new StoreListingExperiment());
          break;
        default:
          // Unknown fields are skipped; a false return, on an end-group tag, ends this message.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (StoreListingExperiment element : experiments) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (StoreListingExperiment element : experiments) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }
}
