/*
 * Converts an ActionEvent into a built Media message, copying the id unconditionally and the
 * action type only when bit 0b1 of the event's flags is set.
 */
package unnamed;

class ActionConverter implements Function {
    public ActionConverter() {
    }

    @Override
    public final Object apply(Object o) {
        ActionEvent actionEvent = (ActionEvent) o;
        MessageBuilder media = Media.DEFAULT_INSTANCE.newBuilder();

        media.setId(actionEvent.id);
        int flags = actionEvent.flags;
        if ((flags & 0b1) != 0) {
            ValueConverter valueConverter = ActionEventCodecs.typeCodec;
            // When forNumber returns null for typeNumber, ACTION_UNSPECIFIED is converted instead;
            // the result's number is stored with output flag 1.
            ActionType actionType = ActionType.forNumber(actionEvent.typeNumber);
            final ActionTypeValue type = (ActionTypeValue) valueConverter.convert(
                    actionType != null ?
                            actionType :
                            ActionType.ACTION_UNSPECIFIED
            );
            if (!media.instance.isMutable()) {
                media.copyOnWrite();
            }
            Media mediaMessage = (Media) media.instance;
            mediaMessage.type = type.number;
            mediaMessage.flags |= 1;
        }
        return media.build();
    }
}
