/*
 * Converts a SessionSpec into a built SessionRecord, filling one builder in a fixed order. First
 * the addHeader hook runs, then timeout and bln are copied if their presence bits are set. Next
 * the addExtras hook runs, each item is encoded and appended to offsets, and last the device
 * filter is converted to its number. Subclasses supply only the two hooks and every other field is
 * copied here. Each write first calls copyOnWrite when the builder's instance is not mutable.
 */
package unnamed;

abstract class AbstractSessionConverter implements Function {
    public AbstractSessionConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        SessionSpec sessionSpec = (SessionSpec) obj;
        MessageBuilder sessionRecord = SessionRecord.DEFAULT_INSTANCE.newBuilder();

        addHeader(sessionSpec, sessionRecord);
        // Bit 0b100 gates timeout, which is stored in the record's count field together with
        // record flag 2.
        if ((sessionSpec.flags & 0b100) != 0) {
            final int timeout = sessionSpec.timeout;
            if (!sessionRecord.instance.isMutable()) {
                sessionRecord.copyOnWrite();
            }
            SessionRecord record = (SessionRecord) sessionRecord.instance;
            record.flags |= 2;
            record.count = timeout;
        }
        // Bit 0b10 gates bln, which is stored in ttl with record flag 4; a clear bit leaves both
        // at their builder defaults.
        if ((sessionSpec.flags & 0b10) != 0) {
            final boolean bln = sessionSpec.bln;
            if (!sessionRecord.instance.isMutable()) {
                sessionRecord.copyOnWrite();
            }
            SessionRecord record = (SessionRecord) sessionRecord.instance;
            record.flags |= 4;
            record.ttl = bln;
        }
        addExtras(sessionSpec, sessionRecord);
        final ProtoList sessionItems = sessionSpec.items;
        // Items are encoded by itemCodec in list order; an empty items list leaves offsets
        // untouched.
        for (final Object sessionItem : sessionItems) {
            final Function function = SessionConverters.itemCodec;
            final Object encodedItem = function.apply(sessionItem);
            if (!sessionRecord.instance.isMutable()) {
                sessionRecord.copyOnWrite();
            }
            SessionRecord record = (SessionRecord) sessionRecord.instance;
            // getClass() throws NullPointerException when the codec returns null, before anything
            // is added.
            encodedItem.getClass();
            ProtoList offsets = record.offsets;
            // An unmodifiable offsets list is replaced by a mutable copy before add, so the first
            // append swaps lists and later appends reuse the copy.
            if (!offsets.isModifiable()) {
                record.offsets = LiteMessage.mutableCopy(offsets);
            }
            record.offsets.add(encodedItem);
        }

        if ((sessionSpec.flags & 0b10000) != 0) {
            ValueConverter valueConverter = SessionConverters.filterCodec;
            // When forNumber returns null for device_filter, the unspecified constant is converted
            // instead.
            DeviceFilter deviceFilter = DeviceFilter.forNumber(sessionSpec.device_filter);
            final DeviceFilterValue source = (DeviceFilterValue) valueConverter.convert(
                    deviceFilter != null ?
                            deviceFilter :
                            DeviceFilter.DASHER_DEVICE_FILTER_UNSPECIFIED);
            if (!sessionRecord.instance.isMutable()) {
                sessionRecord.copyOnWrite();
            }
            SessionRecord record = (SessionRecord) sessionRecord.instance;
            record.source = source.number;
            // Bit 0x40 marks that source was written.
            record.flags |= 0x40;
        }
        return sessionRecord.build();
    }

    public abstract void addHeader(SessionSpec spec, MessageBuilder builder);

    public abstract void addExtras(SessionSpec spec, MessageBuilder builder);
}
