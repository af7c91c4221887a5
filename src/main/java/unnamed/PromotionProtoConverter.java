/*
 * Converts between Annotation and ShortcutKind in both directions using the same field layout:
 * toProto goes from Annotation to ShortcutKind, and doBackward goes the other way. Each single
 * field is copied only when its presence bit is set, and the same bit is used on both sides, so a
 * round trip keeps which fields were present. The repeated clientInfos list has no bit; it is
 * always copied item by item, each item passing through the string codec. The category goes
 * through the enum codec, reversed in one direction and forward in the other, so both methods must
 * stay mirror images whenever a field is added.
 */
package unnamed;

class PromotionProtoConverter extends ValueConverter {
    public PromotionProtoConverter() {
    }

    @Override
    protected final Object toProto(Object o) {
        Annotation annotation = (Annotation) o;
        MessageBuilder builder = ShortcutKind.DEFAULT_INSTANCE.createBuilder();
        if ((annotation.bitField & 0x1) != 0) {
            final String key = annotation.key;
            // The builder's instance may be an immutable shared message, so each write first makes
            // sure it works on a private copy. The check is repeated before every write because
            // any of them may be the first.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message = (ShortcutKind) builder.instance;
            // Throws NullPointerException when the bit is set but the string is null, before the
            // target is changed.
            key.getClass();
            message.bitField |= 0x1;
            message.key = key;
        }
        if ((annotation.bitField & 0x2) != 0) {
            final String name = annotation.name;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message2 = (ShortcutKind) builder.instance;
            name.getClass();
            message2.bitField |= 0x2;
            message2.name = name;
        }
        if ((annotation.bitField & 0x4) != 0) {
            final String description = annotation.description;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message3 = (ShortcutKind) builder.instance;
            description.getClass();
            message3.bitField |= 0x4;
            message3.description = description;
        }
        if ((annotation.bitField & 0x8) != 0) {
            final String details = annotation.details;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message4 = (ShortcutKind) builder.instance;
            details.getClass();
            message4.bitField |= 0x8;
            message4.details = details;
        }
        if ((annotation.bitField & 0x10) != 0) {
            // The reversed enum codec maps source categories to target ones; doBackward uses the
            // codec unreversed for the opposite direction.
            final ValueConverter categoryConverter = ConverterRegistry.enumCodec.reverse();
            SourceCategory sourceCategory = SourceCategory.forNumber(annotation.category);
            // A category number with no SourceCategory becomes UNKNOWN, so the codec is always
            // given a value.
            if (sourceCategory == null) {
                sourceCategory = SourceCategory.UNKNOWN;
            }
            final TargetCategory targetCategory = (TargetCategory) categoryConverter.convert(sourceCategory);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message5 = (ShortcutKind) builder.instance;
            message5.category = targetCategory.value;
            message5.bitField |= 0x10;
        }
        // Items are appended in source order. An empty source list leaves the target list empty,
        // and in that case its unmodifiable list is never copied.
        for (final ClientInfo clientInfo : (Iterable<ClientInfo>) annotation.clientInfos) {
            final TargetClientInfo targetClientInfo = (TargetClientInfo) ConverterRegistry.stringCodec.reverse().convert(clientInfo);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message6 = (ShortcutKind) builder.instance;
            targetClientInfo.getClass();
            final ProtoList clientInfos = message6.clientInfos;
            // A shared unmodifiable list is swapped for a mutable copy before the first add.
            if (!clientInfos.isModifiable()) {
                message6.clientInfos = MessageBuilderBase.mutableCopy(clientInfos);
            }
            message6.clientInfos.add(targetClientInfo);
        }
        if ((annotation.bitField & 0x20) != 0) {
            final int count = annotation.count;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ShortcutKind message7 = (ShortcutKind) builder.instance;
            message7.bitField |= 0x20;
            message7.count = count;
        }
        return (ShortcutKind) builder.build();
    }

    @Override
    protected final Object doBackward(Object o) {
        ShortcutKind shortcutKind = (ShortcutKind) o;
        MessageBuilder builder = Annotation.DEFAULT_INSTANCE.createBuilder();
        if ((shortcutKind.bitField & 0x1) != 0) {
            final String key = shortcutKind.key;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message = (Annotation) builder.instance;
            key.getClass();
            message.bitField |= 0x1;
            message.key = key;
        }
        if ((shortcutKind.bitField & 0x2) != 0) {
            final String name = shortcutKind.name;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message2 = (Annotation) builder.instance;
            name.getClass();
            message2.bitField |= 0x2;
            message2.name = name;
        }
        if ((shortcutKind.bitField & 0x4) != 0) {
            final String description = shortcutKind.description;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message3 = (Annotation) builder.instance;
            description.getClass();
            message3.bitField |= 0x4;
            message3.description = description;
        }
        if ((shortcutKind.bitField & 0x8) != 0) {
            final String details = shortcutKind.details;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message4 = (Annotation) builder.instance;
            details.getClass();
            message4.bitField |= 0x8;
            message4.details = details;
        }
        if ((shortcutKind.bitField & 0x10) != 0) {
            final ValueConverter enumCodec = ConverterRegistry.enumCodec;
            TargetCategory targetCategory = TargetCategory.forNumber(shortcutKind.category);
            // Unknown target category numbers fall back to TargetCategory.UNKNOWN before
            // conversion.
            if (targetCategory == null) {
                targetCategory = TargetCategory.UNKNOWN;
            }
            final SourceCategory sourceCategory = (SourceCategory) enumCodec.convert(targetCategory);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message5 = (Annotation) builder.instance;
            message5.category = sourceCategory.value;
            message5.bitField |= 0x10;
        }
        for (final TargetClientInfo targetClientInfo : (Iterable<TargetClientInfo>) shortcutKind.clientInfos) {
            // The forward string codec turns each target client info back into a ClientInfo.
            final ClientInfo clientInfo = (ClientInfo) ConverterRegistry.stringCodec.convert(targetClientInfo);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message6 = (Annotation) builder.instance;
            clientInfo.getClass();
            final ProtoList clientInfos = message6.clientInfos;
            if (!clientInfos.isModifiable()) {
                message6.clientInfos = MessageBuilderBase.mutableCopy(clientInfos);
            }
            message6.clientInfos.add(clientInfo);
        }
        if ((shortcutKind.bitField & 0x20) != 0) {
            final int count = shortcutKind.count;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Annotation message7 = (Annotation) builder.instance;
            message7.bitField |= 0x20;
            message7.count = count;
        }
        return (Annotation) builder.build();
    }
}
