package unnamed;

import java.util.List;

/** Converts threads to the list message the plugin answers Dart with. */
public final class ListConverter {
    private ListConverter() {}

    /** A builder of the list of the threads; the owner, when given, is not part of the list. */
    public static MessageBuilder toBuilder(List threads, OwnerInfo owner) {
        MessageBuilder builder = EntryListProto.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        EntryListProto list = (EntryListProto) builder.instance;
        list.entries = MessageBuilderBase.mutableCopy(list.entries);
        ProtoLists.addAll(threads, list.entries);
        return builder;
    }
}
