// Stands in for protobuf's Kotlin builder of a message (a bundled copy): the settings' items are
// read and replaced through it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProtoDsl {
  public final MessageBuilder<?> builder;

  public ProtoDsl(MessageBuilder<?> builder) {
    this.builder = builder;
  }

  public List<Object> getItems() {
    return ((ProtoConfig) builder.instance).items;
  }

  public void clearItems() {
    builder.copyOnWrite();
    ((ProtoConfig) builder.instance).items = new ArrayList<>();
  }

  public void addAllItems(Iterable<?> items) {
    builder.copyOnWrite();
    for (Object item : items) {
      ((ProtoConfig) builder.instance).items.add(item);
    }
  }

  public MessageBuilderBase buildMessage() {
    return builder.build();
  }

  public MessageBuilderBase build() {
    return builder.build();
  }
}
