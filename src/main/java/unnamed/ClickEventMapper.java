/*
 * Copies selected parts of a ClickEvent into the ItemList held by a MessageBuilder, one apply
 * method per target field. Each method reads the source with DEFAULT_INSTANCE standing in for any
 * null sub-message. Most methods act only when a bit in source.flags is set. Before writing, each
 * method makes sure the builder holds a mutable message, assigns the field, and sets the matching
 * presence bit in ItemList.count. applyIcon and applyItemSnapshots build nested Snapshot messages,
 * one per light or dark icon, with colorMapper converting each IconSource to a PageLayout.
 * applyIcon also builds a Page whose count comes from userActionMapper.
 */
package unnamed;

final class ClickEventMapper extends ValueCaseConverter {

  /**
   * A single static converter shared by every instance; each Snapshot built here gets its
   * PageLayout from it.
   */
  static final ValueConverter colorMapper = new ButtonStyleCodec();

  /**
   * Maps a UserActionType to a UserActionValue, whose value becomes the Page's count in applyIcon.
   */
  static final ValueConverter userActionMapper = new UserActionConverter();

  public ClickEventMapper() {}

  @Override
  public final void applyIcon(ClickEvent source, MessageBuilder itemList) {
    Page page;
    MessageBuilderBase parent1;
    Snapshot snapshot;
    Page parent2;

    if ((source.flags & 0x10) != 0) {
      MessageBuilder pageMessageBuilder = Page.DEFAULT_INSTANCE.newBuilder();

      // If forNumber returns null, USER_ACTION_UNSPECIFIED is used instead, so the mapper never
      // receives null.
      UserActionType userActionType = UserActionType.forNumber(
          ((source.details != null) ? source.details : EventDetails.DEFAULT_INSTANCE).userActionType);
      UserActionValue userActionValue = (UserActionValue)userActionMapper
          .convert((userActionType != null) ? userActionType : UserActionType.USER_ACTION_UNSPECIFIED);
      // This mutability check comes before every field write in this file; message is read again
      // afterwards so the write reaches the mutable copy.
      if (!pageMessageBuilder.message.isMutable())
        pageMessageBuilder.makeMutableCopy();
      Page parent = (Page)pageMessageBuilder.message;
      parent.count = userActionValue.value;
      // Bit 0x1 of Page.id marks count as set; bit 0x2 below marks subtitle.
      parent.id |= 0x1;

      TextValue textValue1 = ((source.details != null) ? source.details : EventDetails.DEFAULT_INSTANCE).title;
      String textValue2 = ((textValue1 != null) ? textValue1 : TextValue.DEFAULT_INSTANCE).value;
      if (!pageMessageBuilder.message.isMutable())
        pageMessageBuilder.makeMutableCopy();
      parent2 = (Page)pageMessageBuilder.message;

      // getClass() throws NullPointerException on a null title string before anything reaches
      // itemList.
      textValue2.getClass();

      parent2.id |= 0x2;
      parent2.subtitle = textValue2;

      // Bit 0x4 of details.flags gates the light snapshot, and bit 0x8 gates the dark one. Both
      // can run, and each hands its own Snapshot builder to setPageSnapshot.
      if ((((source.details != null) ? source.details : EventDetails.DEFAULT_INSTANCE).flags & 0x4) != 0) {
        MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
        IconSource lightIcon = ((source.details != null) ? source.details : EventDetails.DEFAULT_INSTANCE).lightIcon;
        PageLayout pageLayout1 = (PageLayout)colorMapper.convert(
            (lightIcon != null) ? lightIcon : IconSource.DEFAULT_INSTANCE);
        if (!snapshotMessageBuilder.message.isMutable())
          snapshotMessageBuilder.makeMutableCopy();
        MessageBuilderBase messageBuilderBase1 = parent1 = snapshotMessageBuilder.message;
        snapshot = (Snapshot)parent1;

        pageLayout1.getClass();

        // In Snapshot.count, bit 0x2 marks first (the layout) and bit 0x1 marks height (the theme
        // number).
        snapshot.first = pageLayout1;
        snapshot.count |= 0x2;

        Theme theme = Theme.LIGHT;
        // Checks the message reference captured earlier, which is the same instance that already
        // received first.
        if (!messageBuilderBase1.isMutable())
          snapshotMessageBuilder.makeMutableCopy();
        Snapshot snapshot1 = (Snapshot)snapshotMessageBuilder.message;
        snapshot1.height = theme.number;
        snapshot1.count |= 0x1;

        pageMessageBuilder.setPageSnapshot(snapshotMessageBuilder);
      }

      if ((((source.details != null) ? source.details : EventDetails.DEFAULT_INSTANCE).flags & 0x8) != 0) {
        MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
        IconSource darkIcon = ((source.details != null) ? source.details : EventDetails.DEFAULT_INSTANCE).darkIcon;
        PageLayout pageLayout1 = (PageLayout)colorMapper.convert(
            (darkIcon != null) ? darkIcon : IconSource.DEFAULT_INSTANCE);
        if (!snapshotMessageBuilder.message.isMutable())
          snapshotMessageBuilder.makeMutableCopy();
        MessageBuilderBase messageBuilderBase1 = parent1 = snapshotMessageBuilder.message;
        snapshot = (Snapshot)parent1;

        pageLayout1.getClass();

        snapshot.first = pageLayout1;
        snapshot.count |= 0x2;

        Theme theme = Theme.DARK;
        if (!messageBuilderBase1.isMutable())
          snapshotMessageBuilder.makeMutableCopy();
        Snapshot snapshot1 = (Snapshot)snapshotMessageBuilder.message;
        snapshot1.height = theme.number;
        snapshot1.count |= 0x1;

        pageMessageBuilder.setPageSnapshot(snapshotMessageBuilder);
      }

      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList itemList1 = (ItemList)itemList.message;
      // build() runs only after both optional snapshots have been added, so the stored Page
      // includes them.
      page = (Page)pageMessageBuilder.build();
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      page.getClass();

      itemList1.icon = page;
      itemList1.count |= 0x10;
    }
  }

  @Override
  public final void applyFirst(ClickEvent source, MessageBuilder itemList) {
    // Prefers the light icon, falls back to the dark one, and clears the field when neither is set.
    if ((source.flags & 0x4) != 0) {
      Dimension first = ((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).first;
      // A missing Dimension becomes DEFAULT_INSTANCE, so whenever bit 0x1 ends up set, first is
      // non-null.
      if (first == null)
        first = Dimension.DEFAULT_INSTANCE;
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      first.getClass();

      parent.first = first;
      parent.count |= 0x1;
    } else if ((source.flags & 0x8) != 0) {
      Dimension first = ((source.darkIcon != null) ? source.darkIcon : IconSource.DEFAULT_INSTANCE).first;
      if (first == null)
        first = Dimension.DEFAULT_INSTANCE;
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      first.getClass();

      parent.first = first;
      parent.count |= 0x1;
    } else {
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      parent.first = null;
      // The mask clears only bit 0x1, leaving the other presence bits such as 0x2 (second)
      // unchanged.
      parent.count &= 0xFFFFFFFE;

    }
  }

  @Override
  public final void applySubtitle(ClickEvent source, MessageBuilder itemList) {
    // Bit 0x2 of the source gates the copy into ItemList.subtitle, which is marked with bit 0x8;
    // when the bit is clear the existing value is left in place.
    if ((source.flags & 0x2) != 0) {
      String value = ((source.subtitle != null) ? source.subtitle : TextValue.DEFAULT_INSTANCE).value;
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      value.getClass();

      parent.count |= 0x8;
      parent.subtitle = value;
    }

  }

  @Override
  public final void applyTitle(ClickEvent source, MessageBuilder itemList) {
    // Bit 0x1 of the source gates the copy into ItemList.title, which is marked with bit 0x4.
    if ((source.flags & 0x1) != 0) {
      String value = ((source.title != null) ? source.title : TextValue.DEFAULT_INSTANCE).value;
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      value.getClass();

      parent.count |= 0x4;
      parent.title = value;
    }
  }

  @Override
  public final void applyItemSnapshots(ClickEvent source, MessageBuilder itemList) {
    Snapshot snapshot1;
    // These checks use the top-level lightIcon and darkIcon with bits 0x4 and 0x8, not the copies
    // inside details that applyIcon reads. Each set bit produces one Snapshot passed to
    // setItemSnapshot.
    if ((source.flags & 0x4) != 0) {
      MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
      PageLayout pageLayout1 = (PageLayout)colorMapper.convert(
          (source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE);
      if (!snapshotMessageBuilder.message.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      MessageBuilderBase messageBuilderBase = snapshotMessageBuilder.message;
      Snapshot snapshot = (Snapshot) messageBuilderBase;

      pageLayout1.getClass();

      snapshot.first = pageLayout1;
      snapshot.count |= 0x2;

      Theme theme = Theme.LIGHT;
      if (!messageBuilderBase.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      snapshot1 = (Snapshot) snapshotMessageBuilder.message;
      snapshot1.height = theme.number;
      snapshot1.count |= 0x1;

      itemList.setItemSnapshot(snapshotMessageBuilder);
    }

    if ((source.flags & 0x8) != 0) {
      MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
      PageLayout pageLayout1 = (PageLayout)colorMapper.convert(
          (source.darkIcon != null) ? source.darkIcon : IconSource.DEFAULT_INSTANCE);
      if (!snapshotMessageBuilder.message.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      MessageBuilderBase messageBuilderBase = snapshotMessageBuilder.message;
      Snapshot snapshot = (Snapshot) messageBuilderBase;

      pageLayout1.getClass();

      snapshot.first = pageLayout1;
      snapshot.count |= 0x2;

      Theme theme = Theme.DARK;
      if (!messageBuilderBase.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      snapshot1 = (Snapshot) snapshotMessageBuilder.message;
      snapshot1.height = theme.number;
      snapshot1.count |= 0x1;

      itemList.setItemSnapshot(snapshotMessageBuilder);
    }
  }

  @Override
  public final void applyPageIndex(ClickEvent source, MessageBuilder itemList) {
    if ((source.flags & 0x20) != 0) {
      int i = WireFormatHelper.toIndex(source.pageIndex);
      // An index of 0 counts as 1; the shifted index maps to 1, 2 or 3 (anything higher).
      int j = ((i != 0) ? i : 1) - 1;

      // Worked examples: toIndex 0 is treated as 1, giving j=0, then 1, stored as 0. toIndex 2
      // gives j=1, then 2, stored as 1. toIndex 5 gives j=4, then 3, stored as 2. Any negative
      // result also takes the j=3 path.
      if (j != 0) {
        if (j != 1) {
          j = 3;
        } else {
          j = 2;
        }
      } else {
        j = 1;
      }

      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;
      // The decrement turns 1, 2 or 3 into a stored pageIndex of 0, 1 or 2, marked with bit 0x40.
      j--;
      parent.pageIndex = j;
      parent.count |= 0x40;
    }
  }

  @Override
  public final void applySecond(ClickEvent source, MessageBuilder itemList) {
    // Works like applyFirst but for the second Dimension and ItemList bit 0x2. The light icon wins
    // when both icon bits are set.
    if ((source.flags & 0x4) != 0) {
      Dimension second = ((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).second;
      if (second == null)
        second = Dimension.DEFAULT_INSTANCE;
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      second.getClass();

      parent.second = second;
      parent.count |= 0x2;
    } else if ((source.flags & 0x8) != 0) {
      Dimension second = ((source.darkIcon != null) ? source.darkIcon : IconSource.DEFAULT_INSTANCE).second;
      if (second == null)
        second = Dimension.DEFAULT_INSTANCE;
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      second.getClass();

      parent.second = second;
      parent.count |= 0x2;
    } else {
      if (!itemList.message.isMutable())
        itemList.makeMutableCopy();
      ItemList parent = (ItemList)itemList.message;
      ItemList itemList2 = ItemList.DEFAULT_INSTANCE;

      parent.second = null;
      // The mask clears only bit 0x2, so a first value set by applyFirst survives.
      parent.count &= 0xFFFFFFFD;

    }
  }
}
