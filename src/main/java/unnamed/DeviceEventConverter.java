/*
 * Converts between DeviceEvent and DeviceEventRecord in both directions with the same rule. Each
 * of four fields, name, timestamp, id and payload, is copied only when its bit in the source flags
 * is set, and the same bit is then set on the target. decode goes from event to record and encode
 * goes back, so a round trip keeps which fields are present. Fields whose bits are clear stay at
 * the builder's defaults.
 */
package unnamed;

public final class DeviceEventConverter extends ValueConverter {
    @Override
    protected final Object decode(Object obj) {
        DeviceEvent deviceEvent = (DeviceEvent) obj;
        MessageBuilder deviceEventRecord = DeviceEventRecord.DEFAULT_INSTANCE.newBuilder();

        // Bits map as 0b1 name, 0b10 timestamp, 0b100 id and 0b1000 payload; encode uses the same
        // mapping, so changing one side alone breaks round trips.
        if ((deviceEvent.flags & 0b1) != 0) {
            final String string = deviceEvent.name;
            if (!deviceEventRecord.instance.isMutable()) {
                deviceEventRecord.copyOnWrite();
            }
            DeviceEventRecord record = (DeviceEventRecord) deviceEventRecord.instance;
            // getClass() throws NullPointerException if name is null while its bit is set, before
            // the record is changed.
            string.getClass();
            record.flags |= 1;
            record.name = string;
        }
        if ((deviceEvent.flags & 0b10) != 0) {
            final long long_ = deviceEvent.timestamp;
            if (!deviceEventRecord.instance.isMutable()) {
                deviceEventRecord.copyOnWrite();
            }
            DeviceEventRecord record = (DeviceEventRecord) deviceEventRecord.instance;
            record.flags |= 2;
            record.timestamp = long_;
        }
        // For example, flags 0b0101 copy name and id only, adding bits 1 and 4 to the record's
        // flags and leaving timestamp and payload at defaults.
        if ((deviceEvent.flags & 0b100) != 0) {
            final long long_ = deviceEvent.id;
            if (!deviceEventRecord.instance.isMutable()) {
                deviceEventRecord.copyOnWrite();
            }
            DeviceEventRecord record = (DeviceEventRecord) deviceEventRecord.instance;
            record.flags |= 4;
            record.id = long_;
        }
        if ((deviceEvent.flags & 0b1000) != 0) {
            final ProtoByteString protoByteString = deviceEvent.payload;
            if (!deviceEventRecord.instance.isMutable()) {
                deviceEventRecord.copyOnWrite();
            }
            DeviceEventRecord record = (DeviceEventRecord) deviceEventRecord.instance;
            // A null payload with bit 0b1000 set throws NullPointerException here.
            protoByteString.getClass();
            record.flags |= 8;
            record.payload = protoByteString;
        }
        return deviceEventRecord.build();
    }

    @Override
    protected final Object encode(Object obj) {
        DeviceEventRecord deviceEventRecord = (DeviceEventRecord) obj;
        MessageBuilder deviceEvent = DeviceEvent.DEFAULT_INSTANCE.newBuilder();

        // Uses the same bit-to-field mapping as decode, read from the record's flags.
        if ((deviceEventRecord.flags & 0b1) != 0) {
            final String string = deviceEventRecord.name;
            if (!deviceEvent.instance.isMutable()) {
                deviceEvent.copyOnWrite();
            }
            DeviceEvent event = (DeviceEvent) deviceEvent.instance;
            // A null name with its bit set throws NullPointerException before the event is
            // changed.
            string.getClass();
            event.flags |= 1;
            event.name = string;
        }
        if ((deviceEventRecord.flags & 0b10) != 0) {
            final long long_ = deviceEventRecord.timestamp;
            if (!deviceEvent.instance.isMutable()) {
                deviceEvent.copyOnWrite();
            }
            DeviceEvent event = (DeviceEvent) deviceEvent.instance;
            event.flags |= 2;
            event.timestamp = long_;
        }
        if ((deviceEventRecord.flags & 0b100) != 0) {
            final long long_ = deviceEventRecord.id;
            if (!deviceEvent.instance.isMutable()) {
                deviceEvent.copyOnWrite();
            }
            DeviceEvent event = (DeviceEvent) deviceEvent.instance;
            event.flags |= 4;
            event.id = long_;
        }
        if ((deviceEventRecord.flags & 0b1000) != 0) {
            final ProtoByteString protoByteString = deviceEventRecord.payload;
            if (!deviceEvent.instance.isMutable()) {
                deviceEvent.copyOnWrite();
            }
            DeviceEvent event = (DeviceEvent) deviceEvent.instance;
            // As in decode, a null payload under bit 0b1000 throws here.
            protoByteString.getClass();
            event.flags |= 8;
            event.payload = protoByteString;
        }
        return deviceEvent.build();
    }
}
