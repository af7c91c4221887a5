/*
 * Builds a Document from an ActionRequest. apply starts a fresh Document builder and calls the
 * title and label hooks only when bits 2 and 4 of the request are set. It maps the font size
 * itself under bit 8. It then calls seven more hooks in a fixed order before building. apply tests
 * no bit before those last seven hooks, so each of them runs on every call and works on the same
 * shared builder.
 */
package unnamed;

abstract class FontStyleConverter implements Function {
    public FontStyleConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not an ActionRequest.
        ActionRequest actionRequest = (ActionRequest) obj;
        MessageBuilder builder = Document.DEFAULT_INSTANCE.createBuilder();
        if ((actionRequest.bitField & 2) != 0) {
            applyTitleField(actionRequest, builder);
        }
        if ((actionRequest.bitField & 4) != 0) {
            applyLabelField(actionRequest, builder);
        }
        // Bit 8 marks fontSize as present. When forNumber returns null for an unknown number,
        // FONT_SIZE_UNSPECIFIED is used instead. actionTypeConverter turns that constant into a
        // TextSize, whose value goes into document.x with flag 4 set.
        if ((actionRequest.bitField & 8) != 0) {
            ValueConverter actionTypeConverter = ButtonSettingsConverter.actionTypeConverter;
            FontSizeOption parsed = FontSizeOption.forNumber(actionRequest.fontSize);
            TextSize textSize = (TextSize) actionTypeConverter.convertValue(
                    parsed == null ? FontSizeOption.FONT_SIZE_UNSPECIFIED : parsed);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            Document document = (Document) builder.instance;
            document.x = textSize.value;
            document.flags |= 4;
        }
        // These hooks run after the font size is stored, so any of them that writes x or flags
        // replaces that value.
        applyIconField(actionRequest, builder);
        applyBadgeField(actionRequest, builder);
        applyStyleField(actionRequest, builder);
        applyMarginField(actionRequest, builder);
        applyTintField(actionRequest, builder);
        applyShadowField(actionRequest, builder);
        applyPaddingField(actionRequest, builder);
        return (Document) builder.build();
    }

    public abstract void applyBadgeField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyIconField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyLabelField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyMarginField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyPaddingField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyShadowField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyStyleField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyTintField(ActionRequest actionRequest, MessageBuilder builder);

    public abstract void applyTitleField(ActionRequest actionRequest, MessageBuilder builder);
}
