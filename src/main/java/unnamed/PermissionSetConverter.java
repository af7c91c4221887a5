/*
 * Turns a PermissionSet into ClientLabels, adding one label number per permission in stored order;
 * an empty set gives a message with no labels.
 */
package unnamed;

class PermissionSetConverter implements Mapper {
    public PermissionSetConverter() {
    }

    @Override
    public final Object apply(Object o) {
        PermissionSet permissionSet = (PermissionSet) o;
        MessageBuilder builder = ClientLabels.DEFAULT_INSTANCE.createBuilder();
        // ConvertingList maps each stored number to a PermissionType through
        // PermissionSet.permissionConverter as it is iterated.
        for (final PermissionType permissionType : (Iterable<PermissionType>) new ConvertingList(permissionSet.permissionValues, PermissionSet.permissionConverter)) {
            final Object converted = LongCodecHolder.longCodec.apply(permissionType);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final ClientLabels clientLabels = (ClientLabels) builder.instance;
            // Throws NullPointerException if the codec returned null, before the label list is
            // touched.
            converted.getClass();
            final ProtoIntList labels = clientLabels.labels;
            // An unmodifiable label list is replaced by a mutable copy before the first append.
            if (!labels.isModifiable()) {
                clientLabels.labels = MessageBuilderBase.mutableIntCopy(labels);
            }
            clientLabels.labels.addInt(((AndroidPermissionType) converted).getNumber());
        }
        return (ClientLabels) builder.build();
    }
}
