/*
 * Reads and writes a protobuf nano message that holds a repeated list of orders, each a nested
 * message with five scalar fields. Parsing loops over tags until the end of input, filling fields
 * by their tag numbers. Writing and size computation walk the same fields in the same order, so
 * the size always matches the bytes written.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

/** The orders of one app and its in-app products, newest first. */
public final class OrdersResponse extends MessageNano {
  /**
   * Starts empty rather than null, so writeTo and computeSerializedSize can iterate without a null
   * check.
   */
  public Order[] orders = new Order[0];

  @Override
  public OrdersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // A tag is field number times 8 plus wire type, so 10 is field 1 sent length-delimited.
      switch (tag) {
        case 0:
          return this;
        case 10:
          // Each repeated entry grows the array by one and appends a fresh Order, so entries keep
          // their wire order.
          orders = Arrays.copyOf(orders, orders.length + 1);
          input.readMessage(orders[orders.length - 1] = new Order());
          break;
        default:
          // Unknown fields are skipped; skipField returns false at an end-group tag, which ends
          // this message.
          if (!input.skipField(tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (Order element : orders) {
      output.writeMessage(1, element);
    }
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    for (Order element : orders) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, element);
    }
    return size;
  }

  /** One order: its id, what was bought, for how much, and when. */
  public static final class Order extends MessageNano {
    public String id = "";
    public String product = "";
    public double price;
    public String currency = "";
    public long timeMillis;

    @Override
    public Order mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            id = input.readString();
            break;
          case 18:
            product = input.readString();
            break;
          // Tag 25 is field 3 with wire type 1, the fixed 64-bit form a double uses.
          case 25:
            price = input.readDouble();
            break;
          case 34:
            currency = input.readString();
            break;
          // Tag 40 is field 5 as a varint.
          case 40:
            timeMillis = input.readInt64();
            break;
          default:
            if (!input.skipField(tag)) {
              return this;
            }
        }
      }
    }

    /**
     * Every field is written, even empty strings and zero, so computeSerializedSize adds all five
     * too.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, id);
      output.writeString(2, product);
      output.writeDouble(3, price);
      output.writeString(4, currency);
      output.writeInt64(5, timeMillis);
    }

    @Override
    protected int computeSerializedSize() {
      return CodedOutputByteBufferNano.computeStringSize(1, id)
          + CodedOutputByteBufferNano.computeStringSize(2, product)
          + CodedOutputByteBufferNano.computeDoubleSize(3, price)
          + CodedOutputByteBufferNano.computeStringSize(4, currency)
          + CodedOutputByteBufferNano.computeInt64Size(5, timeMillis);
    }
  }
}
