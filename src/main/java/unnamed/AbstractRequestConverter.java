/*
 * Converts a RequestSpec into a built ItemList message through a fixed sequence of abstract hooks.
 * A subclass implements each hook to copy one group of fields into the shared builder. apply casts
 * its argument and creates a builder from the ItemList default instance. It runs nine hooks in
 * order, then handles placement itself when its presence bit is set, and finally calls addSource
 * before building.
 */
package unnamed;

abstract class AbstractRequestConverter implements Function {
    public AbstractRequestConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        // A non-RequestSpec argument fails here with ClassCastException.
        RequestSpec requestSpec = (RequestSpec) obj;
        MessageBuilder itemList = ItemList.DEFAULT_INSTANCE.newBuilder();

        addId(requestSpec, itemList);
        addLabel(requestSpec, itemList);
        addMode(requestSpec, itemList);
        addSize(requestSpec, itemList);
        addType(requestSpec, itemList);
        addTimestamp(requestSpec, itemList);
        addColor(requestSpec, itemList);
        addExtras(requestSpec, itemList);
        addBounds(requestSpec, itemList);
        int flags = requestSpec.flags;

        // Bit 0b10 of flags gates placement; when it is clear, the output's source and its 0x20
        // flag are left as the hooks set them.
        if ((flags & 0b10) != 0) {
            ValueConverter valueConverter = PlacementConverters.placementCodec;
            // When forNumber returns null, PLACEMENT_UNSPECIFIED is converted instead, so the
            // codec never receives null.
            Placement placement = Placement.forNumber(requestSpec.placement);
            Position position = (Position) valueConverter.convert(
                    placement != null ?
                            placement :
                            Placement.PLACEMENT_UNSPECIFIED);
            if (!itemList.instance.isMutable()) {
                itemList.copyOnWrite();
            }
            ItemList list = (ItemList) itemList.instance;
            list.source = position.number;
            // Bit 0x20 is set together with source, so the output records that source was written.
            list.flags |= 0x20;
        }
        // addSource is the only hook called after the placement step; moving it would change which
        // of the two writes reaches the builder last.
        addSource(requestSpec, itemList);
        return itemList.build();
    }

    public abstract void addId(RequestSpec spec, MessageBuilder builder);

    public abstract void addLabel(RequestSpec spec, MessageBuilder builder);

    public abstract void addMode(RequestSpec spec, MessageBuilder builder);

    public abstract void addSize(RequestSpec spec, MessageBuilder builder);

    public abstract void addType(RequestSpec spec, MessageBuilder builder);

    public abstract void addTimestamp(RequestSpec spec, MessageBuilder builder);

    public abstract void addColor(RequestSpec spec, MessageBuilder builder);

    public abstract void addExtras(RequestSpec spec, MessageBuilder builder);

    public abstract void addBounds(RequestSpec spec, MessageBuilder builder);

    public abstract void addSource(RequestSpec spec, MessageBuilder builder);
}
