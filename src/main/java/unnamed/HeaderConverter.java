/*
 * Builds a ParagraphGroup from a Payload. The subclass's applyHeaderBase hook writes first. Then
 * start and end are copied when bits 1 and 2 of the payload are set, and each copy sets the
 * matching bit on the output.
 */
package unnamed;

abstract class HeaderConverter implements Function {
    public HeaderConverter() {
    }

    public abstract void applyHeaderBase(Payload payload, MessageBuilder builder);

    @Override
    public final Object apply(Object obj) {
        Payload payload = (Payload) obj;
        MessageBuilder builder = ParagraphGroup.DEFAULT_INSTANCE.createBuilder();
        applyHeaderBase(payload, builder);
        // These writes follow the hook, so start and end come from the payload whenever their bits
        // are set, even if the hook assigned them. With a bit clear, the hook's value or the
        // default remains.
        if ((payload.bitField & 1) != 0) {
            int i = payload.start;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ParagraphGroup paragraphGroup = (ParagraphGroup) builder.instance;
            paragraphGroup.bitField |= 1;
            paragraphGroup.start = i;
        }
        if ((payload.bitField & 2) != 0) {
            int i2 = payload.end;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ParagraphGroup paragraphGroup2 = (ParagraphGroup) builder.instance;
            paragraphGroup2.bitField |= 2;
            paragraphGroup2.end = i2;
        }
        return (ParagraphGroup) builder.build();
    }
}
