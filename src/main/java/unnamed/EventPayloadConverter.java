/*
 * Converts a SectionSpec into a built Section. bln is copied when bit 0b1 of the flags is set. The
 * spec's one-of value, selected by index, is encoded with the matching codec from EventPayloads.
 * Each one-of branch also requires WireFormatHelper.tagOf of the index to equal the index plus
 * one. The encoded value keeps the same index in the output.
 */
package unnamed;

class EventPayloadConverter implements Function {
    public EventPayloadConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        SectionSpec sectionSpec = (SectionSpec) obj;
        MessageBuilder section = Section.DEFAULT_INSTANCE.newBuilder();

        if ((sectionSpec.flags & 0b1) != 0) {
            final boolean bln = sectionSpec.bln;
            if (!section.instance.isMutable()) {
                section.copyOnWrite();
            }
            Section message = (Section) section.instance;
            message.flags |= 1;
            message.bln = bln;
        }
        // Index 2 holds a Payload, 3 an ExtraPayload and 5 an ExtraMedia; any other index,
        // including 4, leaves value and index unset.
        if (sectionSpec.index == 2 && WireFormatHelper.tagOf(2) == 3) {
            final Object payload = EventPayloads.payloadCodec.apply((Payload) sectionSpec.value);
            if (!section.instance.isMutable()) {
                section.copyOnWrite();
            }
            Section message = (Section) section.instance;
            // getClass() throws NullPointerException on a null encoded result, so a null never
            // becomes the section's value.
            payload.getClass();
            message.value = payload;
            message.index = 2;
        }
        // The branches are separate ifs, but index can equal only one of 2, 3 or 5, so at most one
        // value is written.
        if (sectionSpec.index == 3 && WireFormatHelper.tagOf(3) == 4) {
            final Object extraPayload = EventPayloads.extraCodec.apply((ExtraPayload) sectionSpec.value);
            if (!section.instance.isMutable()) {
                section.copyOnWrite();
            }
            Section message = (Section) section.instance;
            extraPayload.getClass();
            message.value = extraPayload;
            message.index = 3;
        }
        if (sectionSpec.index == 5 && WireFormatHelper.tagOf(5) == 6) {
            final Object extraMedia = EventPayloads.mediaCodec.apply((ExtraMedia) sectionSpec.value);
            if (!section.instance.isMutable()) {
                section.copyOnWrite();
            }
            Section message = (Section) section.instance;
            extraMedia.getClass();
            message.value = extraMedia;
            message.index = 5;
        }
        return section.build();
    }
}
