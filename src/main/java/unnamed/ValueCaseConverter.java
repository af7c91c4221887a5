/*
 * Builds an ItemList from an ItemRequest. apply first copies the request's value oneof into the
 * list's status and payload for cases 6 to 8: two String cases and one Integer case. It then runs
 * seven abstract hooks. C and H always run, E runs only under bit 1 and D only under bit 2, and F,
 * B and G always run. All hooks write into the same builder, so later ones see earlier writes.
 */
package unnamed;

abstract class ValueCaseConverter implements Function {

    public ValueCaseConverter() {
    }

    public abstract void applyExtraB(ItemRequest itemRequest, MessageBuilder messageBuilder);

    public abstract void applyExtraC(ItemRequest itemRequest, MessageBuilder messageBuilder);

    public abstract void applyExtraD(ItemRequest itemRequest, MessageBuilder messageBuilder);

    public abstract void applyExtraE(ItemRequest itemRequest, MessageBuilder messageBuilder);

    public abstract void applyExtraF(ItemRequest itemRequest, MessageBuilder messageBuilder);

    public abstract void applyExtraG(ItemRequest itemRequest, MessageBuilder messageBuilder);

    public abstract void applyExtraH(ItemRequest itemRequest, MessageBuilder messageBuilder);

    @Override
    public final Object apply(Object obj) {
        String str;
        Integer num;
        // The cast throws ClassCastException for any input that is not an ItemRequest.
        ItemRequest itemRequest = (ItemRequest) obj;
        MessageBuilder builder = ItemList.DEFAULT_INSTANCE.createBuilder();
        // Case numbers differ between the two messages. Value case 6 sets status 7, 7 sets 8, and
        // 8 sets 9, and only one of these can match.
        if (itemRequest.valueCase == 6 && OneofCases.itemCase(
                6) == 7) {
            // The cast assumes case 6 holds a String. getClass() below then throws
            // NullPointerException for a null value instead of storing it.
            str = (String) itemRequest.value;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ItemList itemList = (ItemList) builder.instance;
            str.getClass();
            itemList.status = 7;
            itemList.payload = str;
        }
        if (itemRequest.valueCase == 7 && OneofCases.itemCase(
                7) == 8) {
            str = (String) itemRequest.value;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ItemList itemList = (ItemList) builder.instance;
            str.getClass();
            itemList.status = 8;
            itemList.payload = str;
        }
        if (itemRequest.valueCase == 8 && OneofCases.itemCase(
                8) == 9) {
            // Case 8 holds an Integer. intValue() throws NullPointerException on null, and the
            // boxed Integer, not an int, is stored as payload.
            num = (Integer) itemRequest.value;
            num.intValue();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ItemList itemList = (ItemList) builder.instance;
            itemList.status = 9;
            itemList.payload = num;
        }
        // The hooks run after the oneof copy, so a hook that sets status or payload replaces what
        // was copied above.
        applyExtraC(itemRequest, builder);
        applyExtraH(itemRequest, builder);
        if ((itemRequest.bitField & 1) != 0) {
            applyExtraE(itemRequest, builder);
        }
        if ((itemRequest.bitField & 2) != 0) {
            applyExtraD(itemRequest, builder);
        }
        applyExtraF(itemRequest, builder);
        applyExtraB(itemRequest, builder);
        applyExtraG(itemRequest, builder);
        return (ItemList) builder.build();
    }
}
