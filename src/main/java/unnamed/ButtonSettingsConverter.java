/*
 * Fills a Document being built in a ProtoBuilder from the parts of an ActionRequest, with one
 * overridden apply method per part. Each method reads its source, putting a submessage's
 * DEFAULT_INSTANCE in place of a null one and the UNSPECIFIED constant in place of an unknown enum
 * number. The static converters, shared by all instances, translate request enums, icons,
 * shortcuts and extra values into their document-side forms. Every write first makes the builder's
 * message mutable, then assigns the field and ORs a distinct bit into document.flags to record it
 * as set. The margin and padding methods also build nested Snapshot, Note and Page messages in
 * their own builders and attach them with the document builder's add methods.
 */
package unnamed;

import java.util.Objects;

/**
 * No apply method reads what another one wrote. Call order matters only where applyMarginField and
 * applyPaddingField place snapshots and entries relative to those already in the document.
 */
final class ButtonSettingsConverter extends FontStyleConverter {
    /**
     * Turns an IconSource into a DocumentIcon and is used for every light and dark icon in
     * applyMarginField and applyPaddingField.
     */
    static final ValueConverter iconConverter = new ButtonStyleCodec();
    /**
     * Maps a ButtonsLayout to a DocumentButtonsLayout for applyBadgeField.
     */
    static final ValueConverter buttonsLayoutConverter = new ButtonsLayoutConverter();
    /**
     * Maps a ButtonsOrder to a DocumentButtonsOrder for applyStyleField. As a MessageMapper it is
     * called through apply, and its Object result is cast by the caller.
     */
    static final MessageMapper buttonsOrderConverter = new TypedMessageConverter(6);
    /**
     * Maps an AlignmentType to a DocumentAlignment for applyIconField.
     */
    static final ValueConverter alignmentConverter = new AlignmentConverter();
    static final ValueConverter actionTypeConverter = new ActionTypeConverter();
    /**
     * Converts the ShortcutKind held in ButtonOptions.value under value case 3 into the Annotation
     * stored as a page payload.
     */
    static final ValueConverter shortcutConverter = new ConverterRegistry();
    /**
     * Converts the ExtraKind held in ButtonOptions.value under value case 14 into a page payload,
     * which is stored as whatever object it returns.
     */
    static final MessageMapper extraValueConverter = new DetailsSerializer();
    /**
     * Maps a UserActionType to the PageActionType stored in Page.count, for both pages built in
     * applyPaddingField.
     */
    static final ValueConverter userActionConverter = new UserActionConverter();

    public ButtonSettingsConverter() {
    }

    /**
     * Writes the request's alignment into document.width and sets flag bit 16. When the request
     * has no options, the alignment comes from ActionOptions.DEFAULT_INSTANCE, so the field is
     * still written and flagged.
     */
    @Override
    public final void applyIconField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        ActionOptions actionOptions;
        ValueConverter valueConverter = alignmentConverter;
        if (actionRequest.options == null) {
            actionOptions = ActionOptions.DEFAULT_INSTANCE;
        } else {
            actionOptions = actionRequest.options;
        }
        // forNumber yields null for a number with no matching constant, and that case is sent to
        // the converter as ALIGNMENT_UNSPECIFIED, so the converter never receives null.
        AlignmentType forNumberWithUnspecifiedFallback = AlignmentType.forNumber(actionOptions.alignment);
        DocumentAlignment protoEnum = (DocumentAlignment) valueConverter.convert(forNumberWithUnspecifiedFallback == null ? AlignmentType.ALIGNMENT_UNSPECIFIED : forNumberWithUnspecifiedFallback);
        // Direct field assignments need a mutable message, so makeMutable runs whenever isMutable
        // reports false. Every write in this class is preceded by the same check.
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        Document document = (Document) protoBuilder.message;
        Document document2 = Document.DEFAULT_INSTANCE;
        // The numeric value of the converted enum is stored in the width field, and bit 16 marks
        // it present.
        document.width = protoEnum.value;
        document.flags |= 16;
    }

    /**
     * Reads options.buttons.layout, putting default instances in place of a missing options or
     * buttons message. The converted layout's value goes into document.buttonsLayout under flag
     * bit 8.
     */
    @Override
    public final void applyBadgeField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        ActionOptions actionOptions;
        ButtonOptions buttonOptions;
        ValueConverter valueConverter = buttonsLayoutConverter;
        if (actionRequest.options == null) {
            actionOptions = ActionOptions.DEFAULT_INSTANCE;
        } else {
            actionOptions = actionRequest.options;
        }
        if (actionOptions.buttons == null) {
            buttonOptions = ButtonOptions.DEFAULT_INSTANCE;
        } else {
            buttonOptions = actionOptions.buttons;
        }
        // A layout number with no ButtonsLayout constant falls back to BUTTONS_LAYOUT_UNSPECIFIED
        // before conversion.
        ButtonsLayout forNumberWithUnspecifiedFallback = ButtonsLayout.forNumber(buttonOptions.layout);
        DocumentButtonsLayout protoEnum = (DocumentButtonsLayout) valueConverter.convert(forNumberWithUnspecifiedFallback == null ? ButtonsLayout.BUTTONS_LAYOUT_UNSPECIFIED : forNumberWithUnspecifiedFallback);
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        Document document = (Document) protoBuilder.message;
        Document document2 = Document.DEFAULT_INSTANCE;
        document.buttonsLayout = protoEnum.value;
        document.flags |= 8;
    }

    /**
     * Copies the description text into document.description and sets flag bit 2. When no
     * description is present, the text of the default TextValue is used instead.
     */
    @Override
    public final void applyLabelField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        String str;
        if (actionRequest.description == null) {
            str = TextValue.DEFAULT_INSTANCE.text;
        } else {
            str = actionRequest.description.text;
        }
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        Document document = (Document) protoBuilder.message;
        Document document2 = Document.DEFAULT_INSTANCE;
        // requireNonNull throws before the flag is set, so a null text leaves both flag bit 2 and
        // description unchanged.
        Objects.requireNonNull(str);
        document.flags |= 2;
        document.description = str;
    }

    /**
     * Reads options.buttons.order through the same two default substitutions as applyBadgeField.
     * The mapped order's value is stored in document.weight under flag bit 512.
     */
    @Override
    public final void applyStyleField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        ActionOptions actionOptions;
        ButtonOptions buttonOptions;
        MessageMapper function = buttonsOrderConverter;
        if (actionRequest.options == null) {
            actionOptions = ActionOptions.DEFAULT_INSTANCE;
        } else {
            actionOptions = actionRequest.options;
        }
        if (actionOptions.buttons == null) {
            buttonOptions = ButtonOptions.DEFAULT_INSTANCE;
        } else {
            buttonOptions = actionOptions.buttons;
        }
        ButtonsOrder forNumberWithUnspecifiedFallback = ButtonsOrder.forNumber(buttonOptions.order);
        // An order number with no ButtonsOrder constant is passed to the mapper as
        // BUTTONS_ORDER_UNSPECIFIED.
        Object result = function.apply(forNumberWithUnspecifiedFallback == null ? ButtonsOrder.BUTTONS_ORDER_UNSPECIFIED : forNumberWithUnspecifiedFallback);
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        Document document = (Document) protoBuilder.message;
        Document document2 = Document.DEFAULT_INSTANCE;
        document.weight = ((DocumentButtonsOrder) result).value;
        document.flags |= 512;
    }

    /**
     * Follows the same steps as applyLabelField but for the request name, which is written to
     * document.name under flag bit 1.
     */
    @Override
    public final void applyTitleField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        String str;
        if (actionRequest.name == null) {
            str = TextValue.DEFAULT_INSTANCE.text;
        } else {
            str = actionRequest.name.text;
        }
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        Document document = (Document) protoBuilder.message;
        Document document2 = Document.DEFAULT_INSTANCE;
        // A null name text throws here, before flag bit 1 or the name is touched.
        Objects.requireNonNull(str);
        document.flags |= 1;
        document.name = str;
    }

    /**
     * Derives document.height from the request's value case: case 8 gives 1, case 9 gives 2, and
     * any other case gives 0. Flag bit 128 is set in all three branches. For example, a request
     * whose value is set under case 9 yields height 2.
     */
    @Override
    public final void applyTintField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        int i = actionRequest.valueCase;
        if (i == 8) {
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            Document document = (Document) protoBuilder.message;
            Document document2 = Document.DEFAULT_INSTANCE;
            document.height = 1;
            document.flags |= 128;
        } else if (i == 9) {
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            Document document3 = (Document) protoBuilder.message;
            Document document4 = Document.DEFAULT_INSTANCE;
            document3.height = 2;
            document3.flags |= 128;
        } else {
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            Document document5 = (Document) protoBuilder.message;
            Document document6 = Document.DEFAULT_INSTANCE;
            document5.height = 0;
            document5.flags |= 128;
        }
    }

    /**
     * Maps the kind code that Logs.kindOf returns for the request depth onto document.depth: kind
     * 2 gives 6, kind 3 gives 4, and any other kind gives 0. Flag bit 256 is set in every branch.
     */
    @Override
    public final void applyShadowField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        int kindOf = Logs.kindOf(actionRequest.depth);
        // A kind of 0 is treated as 1, so it lands in the default branch: kindOf 0 becomes 1, i
        // becomes 0, and depth becomes 0.
        if (kindOf == 0) {
            kindOf = 1;
        }
        // i is the zero-based kind. When i is 1 (kind 2), both nested branches are skipped and
        // control reaches the depth-6 assignment at the end.
        int i = kindOf - 1;
        if (i != 1) {
            if (i != 2) {
                // This branch is reached for every i other than 1 and 2.
                if (!protoBuilder.message.isMutable()) {
                    protoBuilder.makeMutable();
                }
                Document document = (Document) protoBuilder.message;
                Document document2 = Document.DEFAULT_INSTANCE;
                document.depth = 0;
                document.flags |= 256;
                return;
            }
            // Reached only when i is 2 (kind 3).
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            Document document3 = (Document) protoBuilder.message;
            Document document4 = Document.DEFAULT_INSTANCE;
            document3.depth = 4;
            document3.flags |= 256;
            return;
        }
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        Document document5 = (Document) protoBuilder.message;
        Document document6 = Document.DEFAULT_INSTANCE;
        document5.depth = 6;
        document5.flags |= 256;
    }

    /**
     * Adds up to two Snapshot messages to the document, light first: one for the light theme when
     * request flag bit 16 is set, and one for the dark theme when bit 32 is set. Each carries the
     * converted icon as first and the theme number as height. When the request's value is
     * ShortcutOptions under case 8 or 9, each also gets a Note holding that theme's text as
     * second.
     */
    @Override
    public final void applyMarginField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        ShortcutOptions shortcutOptions;
        ShortcutOptions shortcutOptions2;
        // Bit 16 of the request flags selects the light snapshot. A missing lightIcon still yields
        // an icon, converted from IconSource.DEFAULT_INSTANCE.
        if ((actionRequest.flags & 16) != 0) {
            ProtoBuilder newBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
            ValueConverter valueConverter = iconConverter;
            IconSource iconSource = actionRequest.lightIcon;
            if (iconSource == null) {
                iconSource = IconSource.DEFAULT_INSTANCE;
            }
            DocumentIcon icon = (DocumentIcon) valueConverter.convert(iconSource);
            if (!newBuilder.message.isMutable()) {
                newBuilder.makeMutable();
            }
            Snapshot snapshot = (Snapshot) newBuilder.message;
            Objects.requireNonNull(icon);
            snapshot.first = icon;
            // Bits in snapshot.width record which snapshot fields are set: 2 for first, 1 for
            // height and 4 for second.
            snapshot.width |= 2;
            int number = Theme.LIGHT.number;
            if (!newBuilder.message.isMutable()) {
                newBuilder.makeMutable();
            }
            Snapshot snapshot2 = (Snapshot) newBuilder.message;
            snapshot2.height = number;
            snapshot2.width |= 1;
            // Cases 9 and 8 are handled by separate blocks that do the same thing. Because
            // valueCase holds a single number, at most one of them runs, and any other case leaves
            // second unset.
            if (actionRequest.valueCase == 9) {
                ProtoBuilder newBuilder2 = Note.DEFAULT_INSTANCE.newBuilder();
                if (actionRequest.valueCase == 9) {
                    shortcutOptions2 = (ShortcutOptions) actionRequest.value;
                } else {
                    shortcutOptions2 = ShortcutOptions.DEFAULT_INSTANCE;
                }
                String str = shortcutOptions2.lightText;
                if (!newBuilder2.message.isMutable()) {
                    newBuilder2.makeMutable();
                }
                Note note = (Note) newBuilder2.message;
                Objects.requireNonNull(str);
                // The note gets kind 1 and the theme's text. build() then turns the note builder
                // into the Note that is stored as the snapshot's second field.
                note.kind = 1;
                note.value = str;
                if (!newBuilder.message.isMutable()) {
                    newBuilder.makeMutable();
                }
                Snapshot snapshot3 = (Snapshot) newBuilder.message;
                Note note2 = (Note) newBuilder2.build();
                Objects.requireNonNull(note2);
                snapshot3.second = note2;
                snapshot3.width |= 4;
            }
            if (actionRequest.valueCase == 8) {
                ProtoBuilder newBuilder3 = Note.DEFAULT_INSTANCE.newBuilder();
                if (actionRequest.valueCase == 8) {
                    shortcutOptions = (ShortcutOptions) actionRequest.value;
                } else {
                    shortcutOptions = ShortcutOptions.DEFAULT_INSTANCE;
                }
                String str2 = shortcutOptions.lightText;
                if (!newBuilder3.message.isMutable()) {
                    newBuilder3.makeMutable();
                }
                Note note3 = (Note) newBuilder3.message;
                Objects.requireNonNull(str2);
                note3.kind = 1;
                note3.value = str2;
                if (!newBuilder.message.isMutable()) {
                    newBuilder.makeMutable();
                }
                Snapshot snapshot4 = (Snapshot) newBuilder.message;
                Note note4 = (Note) newBuilder3.build();
                Objects.requireNonNull(note4);
                snapshot4.second = note4;
                snapshot4.width |= 4;
            }
            // The snapshot builder itself is handed to the document builder once all its fields
            // are set.
            protoBuilder.addDocumentSnapshot(newBuilder);
        }
        // Repeats the construction for the dark theme, using darkIcon, Theme.DARK and darkText,
        // under request flag bit 32.
        if ((actionRequest.flags & 32) != 0) {
            ProtoBuilder newBuilder4 = Snapshot.DEFAULT_INSTANCE.newBuilder();
            ValueConverter valueConverter2 = iconConverter;
            IconSource iconSource2 = actionRequest.darkIcon;
            if (iconSource2 == null) {
                iconSource2 = IconSource.DEFAULT_INSTANCE;
            }
            DocumentIcon icon2 = (DocumentIcon) valueConverter2.convert(iconSource2);
            if (!newBuilder4.message.isMutable()) {
                newBuilder4.makeMutable();
            }
            Snapshot snapshot6 = (Snapshot) newBuilder4.message;
            Objects.requireNonNull(icon2);
            snapshot6.first = icon2;
            snapshot6.width |= 2;
            int number2 = Theme.DARK.number;
            if (!newBuilder4.message.isMutable()) {
                newBuilder4.makeMutable();
            }
            Snapshot snapshot7 = (Snapshot) newBuilder4.message;
            snapshot7.height = number2;
            snapshot7.width |= 1;
            if (actionRequest.valueCase == 9) {
                ProtoBuilder newBuilder5 = Note.DEFAULT_INSTANCE.newBuilder();
                String str3 = (actionRequest.valueCase == 9 ? (ShortcutOptions) actionRequest.value : ShortcutOptions.DEFAULT_INSTANCE).darkText;
                if (!newBuilder5.message.isMutable()) {
                    newBuilder5.makeMutable();
                }
                Note note5 = (Note) newBuilder5.message;
                Objects.requireNonNull(str3);
                note5.kind = 1;
                note5.value = str3;
                if (!newBuilder4.message.isMutable()) {
                    newBuilder4.makeMutable();
                }
                Snapshot snapshot8 = (Snapshot) newBuilder4.message;
                Note note6 = (Note) newBuilder5.build();
                Objects.requireNonNull(note6);
                snapshot8.second = note6;
                snapshot8.width |= 4;
            }
            if (actionRequest.valueCase == 8) {
                ProtoBuilder newBuilder6 = Note.DEFAULT_INSTANCE.newBuilder();
                String str4 = (actionRequest.valueCase == 8 ? (ShortcutOptions) actionRequest.value : ShortcutOptions.DEFAULT_INSTANCE).darkText;
                if (!newBuilder6.message.isMutable()) {
                    newBuilder6.makeMutable();
                }
                Note note7 = (Note) newBuilder6.message;
                Objects.requireNonNull(str4);
                note7.kind = 1;
                note7.value = str4;
                if (!newBuilder4.message.isMutable()) {
                    newBuilder4.makeMutable();
                }
                Snapshot snapshot9 = (Snapshot) newBuilder4.message;
                Note note8 = (Note) newBuilder6.build();
                Objects.requireNonNull(note8);
                snapshot9.second = note8;
                snapshot9.width |= 4;
            }
            // When both bits are set, this dark snapshot is added after the light one.
            protoBuilder.addDocumentSnapshot(newBuilder4);
        }
    }

    /**
     * Builds one Page entry from options.userAction and appends it. When options flag bit 2 is
     * set, it builds a second Page from options.buttons and puts it either at the front of the
     * document's entries or after the existing ones, depending on the button order. Both pages
     * record the converted action type in count, the label text in title and the primary flag in
     * version, plus optional light and dark icon snapshots.
     */
    @Override
    public final void applyPaddingField(ActionRequest actionRequest, ProtoBuilder protoBuilder) {
        ActionOptions actionOptions;
        ActionOptions actionOptions2;
        ActionOptions actionOptions3;
        ButtonOptions buttonOptions;
        if (actionRequest.options == null) {
            actionOptions = ActionOptions.DEFAULT_INSTANCE;
        } else {
            actionOptions = actionRequest.options;
        }
        UserAction userAction = actionOptions.userAction;
        // A missing userAction is replaced by its default, so the first page is added on every
        // call, even when the request has no options.
        if (userAction == null) {
            userAction = UserAction.DEFAULT_INSTANCE;
        }
        ProtoBuilder newBuilder = Page.DEFAULT_INSTANCE.newBuilder();
        PageActionType protoEnum = (PageActionType) userActionConverter.convert(UserActionType.forNumber(userAction.actionType) == null ? UserActionType.USER_ACTION_UNSPECIFIED : UserActionType.forNumber(userAction.actionType));
        if (!newBuilder.message.isMutable()) {
            newBuilder.makeMutable();
        }
        Page page = (Page) newBuilder.message;
        page.count = protoEnum.value;
        // Bits in page.id mark fields as set: 1 for count, 2 for title and 16 for version.
        page.id |= 1;
        String str = (userAction.label == null ? TextValue.DEFAULT_INSTANCE : userAction.label).text;
        if (!newBuilder.message.isMutable()) {
            newBuilder.makeMutable();
        }
        Page page2 = (Page) newBuilder.message;
        Objects.requireNonNull(str);
        page2.id |= 2;
        page2.title = str;
        boolean z = userAction.primary;
        // primary reaches version through i: true gives i = 2 and version 1, while false gives i =
        // 1 and version 0.
        int i = 2;
        if (true != z) {
            i = 1;
        }
        if (!newBuilder.message.isMutable()) {
            newBuilder.makeMutable();
        }
        Page page3 = (Page) newBuilder.message;
        page3.version = i - 1;
        page3.id |= 16;
        // UserAction flag bit 4 adds a light snapshot and bit 8 adds a dark one. Each sets height
        // to the theme number and first to the converted icon, and is then attached to the page
        // through addSnapshot.
        if ((userAction.flags & 4) != 0) {
            ProtoBuilder newBuilder2 = Snapshot.DEFAULT_INSTANCE.newBuilder();
            int number = Theme.LIGHT.number;
            if (!newBuilder2.message.isMutable()) {
                newBuilder2.makeMutable();
            }
            Snapshot snapshot = (Snapshot) newBuilder2.message;
            snapshot.height = number;
            snapshot.width |= 1;
            ValueConverter valueConverter = iconConverter;
            IconSource iconSource = userAction.lightIcon;
            if (iconSource == null) {
                iconSource = IconSource.DEFAULT_INSTANCE;
            }
            DocumentIcon icon = (DocumentIcon) valueConverter.convert(iconSource);
            if (!newBuilder2.message.isMutable()) {
                newBuilder2.makeMutable();
            }
            Snapshot snapshot2 = (Snapshot) newBuilder2.message;
            Objects.requireNonNull(icon);
            snapshot2.first = icon;
            snapshot2.width |= 2;
            newBuilder.addSnapshot(newBuilder2);
        }
        if ((userAction.flags & 8) != 0) {
            ProtoBuilder newBuilder3 = Snapshot.DEFAULT_INSTANCE.newBuilder();
            int number2 = Theme.DARK.number;
            if (!newBuilder3.message.isMutable()) {
                newBuilder3.makeMutable();
            }
            Snapshot snapshot3 = (Snapshot) newBuilder3.message;
            snapshot3.height = number2;
            snapshot3.width |= 1;
            ValueConverter valueConverter2 = iconConverter;
            IconSource iconSource2 = userAction.darkIcon;
            if (iconSource2 == null) {
                iconSource2 = IconSource.DEFAULT_INSTANCE;
            }
            DocumentIcon icon2 = (DocumentIcon) valueConverter2.convert(iconSource2);
            if (!newBuilder3.message.isMutable()) {
                newBuilder3.makeMutable();
            }
            Snapshot snapshot4 = (Snapshot) newBuilder3.message;
            Objects.requireNonNull(icon2);
            snapshot4.first = icon2;
            snapshot4.width |= 2;
            newBuilder.addSnapshot(newBuilder3);
        }
        // The page is built only after its snapshots are attached, and addEntry appends it to the
        // document.
        Page page4 = (Page) newBuilder.build();
        protoBuilder.addEntry(page4);
        if (actionRequest.options == null) {
            actionOptions2 = ActionOptions.DEFAULT_INSTANCE;
        } else {
            actionOptions2 = actionRequest.options;
        }
        // When the request has no options, the default ActionOptions is checked, and the second
        // page is built only if its bit 2 is set.
        if ((actionOptions2.flags & 2) != 0) {
            if (actionRequest.options == null) {
                actionOptions3 = ActionOptions.DEFAULT_INSTANCE;
            } else {
                actionOptions3 = actionRequest.options;
            }
            if (actionOptions3.buttons == null) {
                buttonOptions = ButtonOptions.DEFAULT_INSTANCE;
            } else {
                buttonOptions = actionOptions3.buttons;
            }
            ProtoBuilder newBuilder4 = Page.DEFAULT_INSTANCE.newBuilder();
            // As for the first page, an unknown action type number becomes USER_ACTION_UNSPECIFIED
            // before conversion.
            PageActionType protoEnum4 = (PageActionType) userActionConverter.convert(UserActionType.forNumber(buttonOptions.actionType) == null ? UserActionType.USER_ACTION_UNSPECIFIED : UserActionType.forNumber(buttonOptions.actionType));
            if (!newBuilder4.message.isMutable()) {
                newBuilder4.makeMutable();
            }
            Page page5 = (Page) newBuilder4.message;
            page5.count = protoEnum4.value;
            page5.id |= 1;
            String str2 = (buttonOptions.label == null ? TextValue.DEFAULT_INSTANCE : buttonOptions.label).text;
            if (!newBuilder4.message.isMutable()) {
                newBuilder4.makeMutable();
            }
            Page page6 = (Page) newBuilder4.message;
            Objects.requireNonNull(str2);
            page6.id |= 2;
            page6.title = str2;
            boolean z2 = buttonOptions.primary;
            int i2 = 2;
            if (true != z2) {
                i2 = 1;
            }
            if (!newBuilder4.message.isMutable()) {
                newBuilder4.makeMutable();
            }
            Page page7 = (Page) newBuilder4.message;
            page7.version = i2 - 1;
            page7.id |= 16;
            // For ButtonOptions the light and dark icon bits are 8 and 16, not 4 and 8 as in
            // UserAction.
            if ((buttonOptions.flags & 8) != 0) {
                ProtoBuilder newBuilder5 = Snapshot.DEFAULT_INSTANCE.newBuilder();
                int number3 = Theme.LIGHT.number;
                if (!newBuilder5.message.isMutable()) {
                    newBuilder5.makeMutable();
                }
                Snapshot snapshot5 = (Snapshot) newBuilder5.message;
                snapshot5.height = number3;
                snapshot5.width |= 1;
                ValueConverter valueConverter3 = iconConverter;
                IconSource iconSource3 = buttonOptions.lightIcon;
                if (iconSource3 == null) {
                    iconSource3 = IconSource.DEFAULT_INSTANCE;
                }
                DocumentIcon icon3 = (DocumentIcon) valueConverter3.convert(iconSource3);
                if (!newBuilder5.message.isMutable()) {
                    newBuilder5.makeMutable();
                }
                Snapshot snapshot6 = (Snapshot) newBuilder5.message;
                Objects.requireNonNull(icon3);
                snapshot6.first = icon3;
                snapshot6.width |= 2;
                newBuilder4.addSnapshot(newBuilder5);
            }
            if ((buttonOptions.flags & 16) != 0) {
                ProtoBuilder newBuilder6 = Snapshot.DEFAULT_INSTANCE.newBuilder();
                int number4 = Theme.DARK.number;
                if (!newBuilder6.message.isMutable()) {
                    newBuilder6.makeMutable();
                }
                Snapshot snapshot7 = (Snapshot) newBuilder6.message;
                snapshot7.height = number4;
                snapshot7.width |= 1;
                ValueConverter valueConverter4 = iconConverter;
                IconSource iconSource4 = buttonOptions.darkIcon;
                if (iconSource4 == null) {
                    iconSource4 = IconSource.DEFAULT_INSTANCE;
                }
                DocumentIcon icon4 = (DocumentIcon) valueConverter4.convert(iconSource4);
                if (!newBuilder6.message.isMutable()) {
                    newBuilder6.makeMutable();
                }
                Snapshot snapshot8 = (Snapshot) newBuilder6.message;
                Objects.requireNonNull(icon4);
                snapshot8.first = icon4;
                snapshot8.width |= 2;
                newBuilder4.addSnapshot(newBuilder6);
            }
            // The button's value case selects the page payload: case 3 converts a ShortcutKind to
            // an Annotation and sets mode 8, and case 14 converts an ExtraKind and sets mode 14.
            // Any other case leaves the payload unset.
            if (buttonOptions.valueCase == 3) {
                Annotation annotation = (Annotation) shortcutConverter.convert((ShortcutKind) buttonOptions.value);
                if (!newBuilder4.message.isMutable()) {
                    newBuilder4.makeMutable();
                }
                Page page8 = (Page) newBuilder4.message;
                Objects.requireNonNull(annotation);
                page8.payload = annotation;
                page8.mode = 8;
            }
            if (buttonOptions.valueCase == 14) {
                Object apply = extraValueConverter.apply((ExtraKind) buttonOptions.value);
                if (!newBuilder4.message.isMutable()) {
                    newBuilder4.makeMutable();
                }
                Page page9 = (Page) newBuilder4.message;
                Objects.requireNonNull(apply);
                page9.payload = apply;
                page9.mode = 14;
            }
            Page page10 = (Page) newBuilder4.build();
            // Unknown order numbers become BUTTONS_ORDER_UNSPECIFIED, and the page is appended
            // with addEntry only when the order is neither that nor ACTION_BUTTON_PRIMARY. For
            // example, with ACTION_BUTTON_PRIMARY the first comparison fails, so control drops to
            // the insertion at index 0 and this page lands ahead of the user action page added
            // above.
            int i3 = buttonOptions.order;
            ButtonsOrder buttonsOrder = ButtonsOrder.ACTION_BUTTON_PRIMARY;
            ButtonsOrder forNumber = ButtonsOrder.forNumber(i3);
            if (forNumber == null) {
                forNumber = ButtonsOrder.BUTTONS_ORDER_UNSPECIFIED;
            }
            if (forNumber != buttonsOrder) {
                ButtonsOrder forNumber2 = ButtonsOrder.forNumber(i3);
                if (forNumber2 == null) {
                    forNumber2 = ButtonsOrder.BUTTONS_ORDER_UNSPECIFIED;
                }
                if (forNumber2 != ButtonsOrder.BUTTONS_ORDER_UNSPECIFIED) {
                    protoBuilder.addEntry(page10);
                    return;
                }
            }
            // A primary or unspecified button order puts this entry first.
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            Document document3 = (Document) protoBuilder.message;
            Document document4 = Document.DEFAULT_INSTANCE;
            Objects.requireNonNull(page10);
            // Inserting at index 0 shifts every existing entry one place later.
            // ensureMutableEntries is called first because the list is edited directly rather than
            // through the builder.
            document3.ensureMutableEntries();
            document3.entries.add(0, page10);
        }
    }
}
