/*
 * One Function class serving eight conversions, chosen by the kind fixed in the constructor. Kinds
 * 0 to 3 build a message from a source message through a fresh builder. Kinds 4 to 6, and every
 * other value, map one enum to another by ordinal. Each call casts its input to the type its kind
 * expects, so a wrong type throws ClassCastException. The enum branches throw
 * IllegalArgumentException for an ordinal they do not list.
 */
package unnamed;

/**
 * Converts between message types and enum types; the kind passed to the constructor selects the conversion.
 */


public final class TypedMessageConverter implements Function {

    /**
     * Fixed at construction and selects the branch in apply. Values 0 to 6 each pick a case.
     * Every other value, negative ones included, falls to the theme mapping.
     */
    private final int kind;

    public TypedMessageConverter(int i) {
        kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Every case returns directly, so no case falls through into the next.
        switch (kind) {
            case 0: {
                ExtraEvent event = (ExtraEvent) obj;
                MessageBuilder builder =
                        Spacing.DEFAULT_INSTANCE.createBuilder();
                // Kind 0 maps ExtraEvent to Spacing. Bits 1, 2 and 4 on the event guard
                // primaryValue, secondaryValue and text, and the same bits are set on the Spacing.
                if ((event.bitField & 1) != 0) {
                    int value = event.primaryValue;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    Spacing spacing = (Spacing) builder.instance;
                    spacing.bitField |= 1;
                    spacing.primaryValue = value;
                }
                if ((event.bitField & 2) != 0) {
                    int value = event.secondaryValue;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    Spacing spacing = (Spacing) builder.instance;
                    spacing.bitField |= 2;
                    spacing.secondaryValue = value;
                }
                if ((event.bitField & 4) != 0) {
                    String value = event.text;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    Spacing spacing = (Spacing) builder.instance;
                    // If bit 4 is set but text is null, this throws NullPointerException before
                    // anything is stored.
                    value.getClass();
                    spacing.bitField |= 4;
                    spacing.text = value;
                }
                return (Spacing) builder.build();
            }
            case 1: {
                Text text = (Text) obj;
                MessageBuilder builder = TextBlock.DEFAULT_INSTANCE.createBuilder();
                // Kind 1 maps Text to TextBlock. Only content is guarded by a bit (bit 1); width
                // and height below are copied with no presence check.
                if ((text.bitField & 1) != 0) {
                    String value = text.content;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    TextBlock textBlock = (TextBlock) builder.instance;
                    value.getClass();
                    textBlock.bitField |= 1;
                    textBlock.content = value;
                }
                // A separate Dimensions builder collects width and height and always sets bits 1
                // and 2. For example, a Text with width 0 and height 0 still yields Dimensions
                // with both bits set and both values 0.
                MessageBuilder builder2 = Dimensions.DEFAULT_INSTANCE.createBuilder();
                int value = text.width;
                if (!builder2.instance.isMutable()) {
                    builder2.copyOnWrite();
                }
                Dimensions dimensions = (Dimensions) builder2.instance;
                dimensions.bitField |= 1;
                dimensions.width = value;
                value = text.height;
                if (!builder2.instance.isMutable()) {
                    builder2.copyOnWrite();
                }
                dimensions = (Dimensions) builder2.instance;
                dimensions.bitField |= 2;
                dimensions.height = value;
                // The built Dimensions becomes the TextBlock's oneof value under case 2 on every
                // call, so kind 1 output always holds that member.
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                TextBlock textBlock = (TextBlock) builder.instance;
                Dimensions dimensions2 =
                        (Dimensions) builder2.build();
                dimensions2.getClass();
                textBlock.value = dimensions2;
                textBlock.valueCase = 2;
                return (TextBlock) builder.build();
            }
            case 2: {
                Hyperlink hyperlink = (Hyperlink) obj;
                MessageBuilder builder = LinkTarget.DEFAULT_INSTANCE.createBuilder();
                // Kind 2 maps Hyperlink to LinkTarget. The bits differ between the two types:
                // label keeps bit 1, but the source's bit 4 for uri becomes bit 2 on the target.
                if ((hyperlink.bitField & 1) != 0) {
                    String value = hyperlink.label;
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    LinkTarget linkTarget = (LinkTarget) builder.instance;
                    value.getClass();
                    linkTarget.bitField |= 1;
                    linkTarget.label = value;
                }
                if ((hyperlink.bitField & 4) != 0) {
                    Uri2 value2 = hyperlink.uri;
                    // A set bit with a null uri stores Uri2.DEFAULT_INSTANCE, so the target still
                    // reports uri as present.
                    if (value2 == null) {
                        value2 = Uri2.DEFAULT_INSTANCE;
                    }
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    LinkTarget linkTarget = (LinkTarget) builder.instance;
                    value2.getClass();
                    linkTarget.uri = value2;
                    linkTarget.bitField |= 2;
                }
                return (LinkTarget) builder.build();
            }
            case 3: {
                ViewSettings viewSettings = (ViewSettings) obj;
                MessageBuilder builder = ViewConfig.DEFAULT_INSTANCE.createBuilder();
                // Kind 3 maps ViewSettings to ViewConfig. primary and secondary follow the same
                // bit and null-to-default pattern, while entries are copied on every call.
                if ((viewSettings.bitField & 1) != 0) {
                    NestedValue value = viewSettings.primary;
                    if (value == null) {
                        value = NestedValue.DEFAULT_INSTANCE;
                    }
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    ViewConfig viewConfig = (ViewConfig) builder.instance;
                    value.getClass();
                    viewConfig.primary = value;
                    viewConfig.bitField |= 1;
                }
                if ((viewSettings.bitField & 2) != 0) {
                    NestedValue value = viewSettings.secondary;
                    if (value == null) {
                        value = NestedValue.DEFAULT_INSTANCE;
                    }
                    if (!builder.instance.isMutable()) {
                        builder.copyOnWrite();
                    }
                    ViewConfig viewConfig = (ViewConfig) builder.instance;
                    value.getClass();
                    viewConfig.secondary = value;
                    viewConfig.bitField |= 2;
                }
                // The raw entries are wrapped with ENTRIES_CONVERTER, and iterating the wrapper
                // yields EntryType values whose numbers are appended below.
                Iterable iterable = new ListAdapter(viewSettings.entries, ViewSettings.ENTRIES_CONVERTER);
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                ViewConfig viewConfig = (ViewConfig) builder.instance;
                IntList entries = viewConfig.entries;
                // When the list reports isModifiable as false, it is replaced by a mutable copy
                // before any addInt call.
                if (!entries.isModifiable()) {
                    viewConfig.entries = ProtoMessage.mutableCopy(entries);
                }
                for (EntryType entryType : (Iterable<EntryType>) iterable) {
                    viewConfig.entries.addInt(entryType.getNumber());
                }
                return (ViewConfig) builder.build();
            }
            // Kind 4 maps PermissionType to AndroidPermission by ordinals 0 to 3. Ordinals follow
            // declaration order, so reordering PermissionType's constants changes the result.
            case 4: {
                AndroidPermission permission;
                PermissionType permissionType = (PermissionType) obj;
                switch (permissionType.ordinal()) {
                    case 0:
                        permission = AndroidPermission.ANDROID_PERMISSION_TYPE_UNSPECIFIED;
                        break;
                    case 1:
                        permission = AndroidPermission.ANDROID_POST_NOTIFICATIONS;
                        break;
                    case 2:
                        permission = AndroidPermission.ANDROID_CAMERA;
                        break;
                    case 3:
                        permission = AndroidPermission.ANDROID_ACCESS_FINE_LOCATION;
                        break;
                    default:
                        // The outer String.valueOf receives a String and returns it unchanged, so
                        // the message is the prefix followed by the constant's toString.
                        throw new IllegalArgumentException("unknown enum value: "
                                .concat(String.valueOf(String.valueOf(permissionType))));
                }
                return permission;
            }
            // Kind 5 maps ConnectivityState to Connectivity for ordinals 0 to 2. It has the same
            // dependence on declaration order and throws for any other ordinal.
            case 5: {
                Connectivity connectivity;
                ConnectivityState connectivityState = (ConnectivityState) obj;
                switch (connectivityState.ordinal()) {
                    case 0:
                        connectivity = Connectivity.CONNECTIVITY_UNKNOWN;
                        break;
                    case 1:
                        connectivity = Connectivity.OFFLINE;
                        break;
                    case 2:
                        connectivity = Connectivity.ONLINE;
                        break;
                    default:
                        throw new IllegalArgumentException("unknown enum value: "
                                .concat(String.valueOf(String.valueOf(connectivityState))));
                }
                return connectivity;
            }
            // Kind 6 maps ButtonsOrder to ButtonOrder for ordinals 0 to 2, and throws for any
            // other ordinal.
            case 6: {
                ButtonOrder unspecified;
                ButtonsOrder buttonsOrder = (ButtonsOrder) obj;
                switch (buttonsOrder.ordinal()) {
                    case 0:
                        unspecified = ButtonOrder.BUTTONS_ORDER_UNSPECIFIED;
                        break;
                    case 1:
                        unspecified = ButtonOrder.ACTION_BUTTON_PRIMARY;
                        break;
                    case 2:
                        unspecified = ButtonOrder.ACK_BUTTON_PRIMARY;
                        break;
                    default:
                        throw new IllegalArgumentException("unknown enum value: "
                                .concat(String.valueOf(String.valueOf(buttonsOrder))));
                }
                return unspecified;
            }
            // Any kind outside 0 to 6 lands here and maps UiThemeType to UiTheme. Ordinals 1 and 2
            // both yield UITHEME_GOOGLE_MATERIAL.
            default: {
                UiTheme uiDefault;
                UiThemeType themeType = (UiThemeType) obj;
                switch (themeType.ordinal()) {
                    case 0:
                        uiDefault = UiTheme.UITHEME_DEFAULT;
                        break;
                    case 1:
                        uiDefault = UiTheme.UITHEME_GOOGLE_MATERIAL;
                        break;
                    case 2:
                        uiDefault = UiTheme.UITHEME_GOOGLE_MATERIAL;
                        break;
                    default:
                        throw new IllegalArgumentException("unknown enum value: "
                                .concat(String.valueOf(String.valueOf(themeType))));
                }
                return uiDefault;
            }
        }
    }
}
