/*
 * Turns an event Payload into a Paragraph and adds it to the document being built. Value case 1
 * sends the ExtraEvent through stringValueConverter and stores the result with type 1. Value case
 * 2 sends the ActionEvent through actionEventConverter and stores it with type 2. Any other value
 * case adds nothing.
 */
package unnamed;

import java.util.Objects;

final class EventPayloadConverter2 extends HeaderConverter {
    /**
     * These shared static mappers return Object, and their results are stored as paragraph content
     * without a cast.
     */
    static final MessageMapper actionEventConverter = new ActionEventConverter();
    static final MessageMapper stringValueConverter = new TypedMessageConverter(0);

    public EventPayloadConverter2() {
    }

    @Override
    public final void applyHeaderBase(Payload payload, ProtoBuilder protoBuilder) {
        // The paragraph's type number mirrors the payload's value case, and the converted content
        // is checked for null before it is stored.
        int i = payload.valueCase;
        if (i == 1) {
            ProtoBuilder newBuilder = Paragraph.DEFAULT_INSTANCE.newBuilder();
            MessageMapper function = stringValueConverter;
            ExtraEvent extraEvent = payload.valueCase == 1 ? (ExtraEvent) payload.value : ExtraEvent.DEFAULT_INSTANCE;
            Object apply = function.apply(extraEvent);
            if (!newBuilder.message.isMutable()) {
                newBuilder.makeMutable();
            }
            Paragraph paragraph = (Paragraph) newBuilder.message;
            Objects.requireNonNull(apply);
            paragraph.content = apply;
            paragraph.type = 1;
            protoBuilder.addParagraph(newBuilder);
        } else if (i == 2) {
            ProtoBuilder newBuilder2 = Paragraph.DEFAULT_INSTANCE.newBuilder();
            MessageMapper function2 = actionEventConverter;
            ActionEvent actionEvent = payload.valueCase == 2 ? (ActionEvent) payload.value : ActionEvent.DEFAULT_INSTANCE;
            Object apply2 = function2.apply(actionEvent);
            if (!newBuilder2.message.isMutable()) {
                newBuilder2.makeMutable();
            }
            Paragraph paragraph2 = (Paragraph) newBuilder2.message;
            Objects.requireNonNull(apply2);
            paragraph2.content = apply2;
            paragraph2.type = 2;
            protoBuilder.addParagraph(newBuilder2);
        }
    }
}
