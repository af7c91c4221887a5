/*
 * Fills a Settings message held in a MessageBuilder from a PulseEvent and its nested clickEvent,
 * one apply method per Settings field. Every read along source.clickEvent and its icons, details
 * and title falls back to DEFAULT_INSTANCE when null. So the ungated methods (applyBorder,
 * applyTitle, applySecondaryText, applyPrimaryText) write a value even when the click event is
 * absent. The gated methods check flag bits on the PulseEvent, on its lightIcon, or on the click
 * event and its icons. Every write first ensures the builder's message is mutable and then sets a
 * presence bit in Settings.count. Exceptions are the three payload methods, which write the shared
 * status and payload fields, so the last one called decides the stored payload.
 */
package unnamed;

final class PulseEventMapper extends AnimationConverter {

  /**
   * A shared converter from IconSource to PageLayout, used for every Snapshot built in this class.
   */
  static final ValueConverter colorMapper = new ButtonStyleCodec();

  static final ValueConverter pulseTypeMapper = new PulseStyleCodec();

  /**
   * Supplies the UserActionValue whose value becomes the border Page's count.
   */
  static final ValueConverter userActionMapper = new UserActionConverter();

  public PulseEventMapper() {}

  @Override
  public final void applyBorder(PulseEvent source, MessageBuilder settings) {
    PageLayout pageLayout;
    MessageBuilderBase messageBuilderBase;

    MessageBuilder pageMessageBuilder = Page.DEFAULT_INSTANCE.newBuilder();

    // Two-level fallback: a missing clickEvent and then missing details both resolve to defaults,
    // and an unknown type number becomes USER_ACTION_UNSPECIFIED.
    EventDetails userActionDetails = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).details;
    UserActionType userActionType = UserActionType.forNumber(
        ((userActionDetails != null) ? userActionDetails : EventDetails.DEFAULT_INSTANCE).userActionType);
    UserActionValue userActionValue = (UserActionValue)userActionMapper.convert(
        (userActionType != null) ? userActionType : UserActionType.USER_ACTION_UNSPECIFIED);

    if (!pageMessageBuilder.message.isMutable())
      pageMessageBuilder.makeMutableCopy();
    Page parent = (Page)pageMessageBuilder.message;
    parent.count = userActionValue.value;
    parent.id |= 0x1;

    EventDetails titleDetails = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).details;
    TextValue title = ((titleDetails != null) ? titleDetails : EventDetails.DEFAULT_INSTANCE).title;

    String value = ((title != null) ? title : TextValue.DEFAULT_INSTANCE).value;
    if (!pageMessageBuilder.message.isMutable())
      pageMessageBuilder.makeMutableCopy();

    Page arcToStartPage = (Page)pageMessageBuilder.message;

    // getClass() throws NullPointerException on a null title string, leaving settings unchanged
    // because the Page has not yet been attached.
    value.getClass();

    arcToStartPage.id |= 0x2;
    arcToStartPage.subtitle = value;

    // The layout comes from the click event's own lightIcon rather than from details. No flag
    // gates it, so an absent icon yields Dimension.DEFAULT_INSTANCE marked with id bit 0x8.
    IconSource lightIcon = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon;
    Dimension layout = ((lightIcon != null) ? lightIcon : IconSource.DEFAULT_INSTANCE).layout;
    if (layout == null)
      layout = Dimension.DEFAULT_INSTANCE;
    if (!pageMessageBuilder.message.isMutable())
      pageMessageBuilder.makeMutableCopy();
    Page arcToEndPage1 = (Page)pageMessageBuilder.message;

    layout.getClass();

    arcToEndPage1.layout = layout;
    arcToEndPage1.id |= 0x8;

    EventDetails lightDetails = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).details;
    // Bit 0x4 of details.flags gates the light snapshot, which uses details.lightIcon. Bit 0x8
    // below does the same for the dark one.
    if ((((lightDetails != null) ? lightDetails : EventDetails.DEFAULT_INSTANCE).flags & 0x4) != 0) {
      MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
      EventDetails iconDetails = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).details;
      IconSource icon = ((iconDetails != null) ? iconDetails : EventDetails.DEFAULT_INSTANCE).lightIcon;
      pageLayout = (PageLayout)colorMapper.convert(
          (icon != null) ? icon : IconSource.DEFAULT_INSTANCE);
      if (!snapshotMessageBuilder.message.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      MessageBuilderBase messageBuilderBase1 = messageBuilderBase = snapshotMessageBuilder.message;
      Snapshot snapshot1 = (Snapshot)messageBuilderBase;

      pageLayout.getClass();

      snapshot1.first = pageLayout;
      snapshot1.count |= 0x2;

      Theme theme = Theme.LIGHT;
      if (!messageBuilderBase1.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      Snapshot snapshot = (Snapshot)snapshotMessageBuilder.message;
      snapshot.height = theme.number;
      snapshot.count |= 0x1;

      // The snapshot builder is passed as it stands; Theme.LIGHT's number has already been set as
      // its height.
      pageMessageBuilder.setPageSnapshot(snapshotMessageBuilder);
    }

    EventDetails darkDetails = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).details;
    // Mirrors the light branch with darkIcon and Theme.DARK; both snapshots can be added to the
    // same Page.
    if ((((darkDetails != null) ? darkDetails : EventDetails.DEFAULT_INSTANCE).flags & 0x8) != 0) {
      MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
      EventDetails iconDetails = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).details;
      IconSource icon = ((iconDetails != null) ? iconDetails : EventDetails.DEFAULT_INSTANCE).darkIcon;
      pageLayout = (PageLayout)colorMapper.convert(
          (icon != null) ? icon : IconSource.DEFAULT_INSTANCE);
      if (!snapshotMessageBuilder.message.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      MessageBuilderBase messageBuilderBase1 = messageBuilderBase = snapshotMessageBuilder.message;
      Snapshot snapshot1 = (Snapshot)messageBuilderBase;

      pageLayout.getClass();

      snapshot1.first = pageLayout;
      snapshot1.count |= 0x2;

      Theme theme = Theme.DARK;
      if (!messageBuilderBase1.isMutable())
        snapshotMessageBuilder.makeMutableCopy();
      Snapshot snapshot = (Snapshot)snapshotMessageBuilder.message;
      snapshot.height = theme.number;
      snapshot.count |= 0x1;

      pageMessageBuilder.setPageSnapshot(snapshotMessageBuilder);
    }

    if (!settings.message.isMutable())
      settings.makeMutableCopy();
    Settings parent1 = (Settings)settings.message;
    // build() runs after both snapshot branches, so the stored border includes whichever snapshots
    // were added.
    Page page1 = (Page)pageMessageBuilder.build();
    Settings settings1 = Settings.DEFAULT_INSTANCE;

    page1.getClass();

    parent1.border = page1;
    parent1.count |= 0x400;
  }

  @Override
  public final void applyTitle(PulseEvent source, MessageBuilder settings) {
    IconSource lightIcon = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon;
    Dimension first = ((lightIcon != null) ? lightIcon : IconSource.DEFAULT_INSTANCE).first;
    if (first == null)
      first = Dimension.DEFAULT_INSTANCE;
    if (!settings.message.isMutable())
      settings.makeMutableCopy();
    Settings settings1 = (Settings)settings.message;
    Settings settings2 = Settings.DEFAULT_INSTANCE;

    first.getClass();

    settings1.title = first;
    settings1.count |= 0x1;
  }

  @Override
  public final void applySecondaryText(PulseEvent source, MessageBuilder settings) {
    TextValue subtitle = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).subtitle;
    String value1 = ((subtitle != null) ? subtitle : TextValue.DEFAULT_INSTANCE).value;
    if (!settings.message.isMutable())
      settings.makeMutableCopy();
    Settings settings1 = (Settings)settings.message;
    Settings settings2 = Settings.DEFAULT_INSTANCE;

    value1.getClass();

    settings1.count |= 0x200;
    settings1.secondaryText = value1;
  }

  @Override
  public final void applyNote(PulseEvent source, MessageBuilder settings) {
    if ((((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).flags & 0x1) != 0) {
      Dimension second = ((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).second;
      if (second == null)
        second = Dimension.DEFAULT_INSTANCE;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      second.getClass();

      settings1.note = second;
      settings1.count |= 0x20;
    }
  }

  @Override
  public final void applyTextPayload(PulseEvent source, MessageBuilder settings) {
    if ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).valueCase == 6) ? true : false) {
      ClickEvent clickEvent1 = (source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE;
      // The cast assumes valueCase 6 always holds a String; any other type would throw
      // ClassCastException.
      String value1 = (clickEvent1.valueCase == 6) ? (String)clickEvent1.value : "";
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      value1.getClass();

      settings1.status = 1;
      settings1.payload = value1;
    }
  }

  @Override
  public final void applyPulseSnapshots(PulseEvent source, MessageBuilder settings) {
    Snapshot snapshot1;
    if ((source.flags & 0x2) != 0) {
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

      settings.setPulseSnapshot(snapshotMessageBuilder);
    }

    // Same steps as the light branch but with darkIcon and Theme.DARK.
    if ((source.flags & 0x4) != 0) {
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

      settings.setPulseSnapshot(snapshotMessageBuilder);
    }
  }

  @Override
  public final void applyAltTextPayload(PulseEvent source, MessageBuilder settings) {
    if ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).valueCase == 7) ? true : false) {
      ClickEvent clickEvent1 = (source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE;
      String value1 = (clickEvent1.valueCase == 7) ? (String)clickEvent1.value : "";
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      value1.getClass();

      settings1.status = 10;
      settings1.payload = value1;
    }
  }

  @Override
  public final void applyPrimaryText(PulseEvent source, MessageBuilder settings) {
    TextValue title = ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).title;
    String value1 = ((title != null) ? title : TextValue.DEFAULT_INSTANCE).value;
    if (!settings.message.isMutable())
      settings.makeMutableCopy();
    Settings settings1 = (Settings)settings.message;
    Settings settings2 = Settings.DEFAULT_INSTANCE;

    value1.getClass();

    settings1.count |= 0x100;
    settings1.primaryText = value1;
  }

  @Override
  public final void applySubtitle(PulseEvent source, MessageBuilder settings) {
    PulseAnimationType pulseType = PulseAnimationType.forNumber(source.pulseType);
    if (((pulseType != null) ? pulseType : PulseAnimationType.PULSE_ANIMATION_TYPE_UNSPECIFIED)
        .equals(PulseAnimationType.PULSE_WITH_INNER_CIRCLE)) {
      // Reads first from the PulseEvent's lightIcon, not the click event's, and stores it as
      // subtitle with bit 0x2.
      Dimension first = ((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).first;
      if (first == null)
        first = Dimension.DEFAULT_INSTANCE;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      first.getClass();

      settings1.subtitle = first;
      settings1.count |= 0x2;
    }
  }

  @Override
  public final void applyHeader(PulseEvent source, MessageBuilder settings) {
    if ((((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).flags & 0x8) != 0) {
      Dimension header = ((source.lightIcon != null) ? source.lightIcon : IconSource.DEFAULT_INSTANCE).layout;
      if (header == null)
        header = Dimension.DEFAULT_INSTANCE;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      header.getClass();

      settings1.header = header;
      settings1.count |= 0x4;
    }
  }

  @Override
  public final void applySummary(PulseEvent source, MessageBuilder settings) {
    if ((((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
        ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE).flags & 0x10) != 0) {
      Dimension summary = ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
          ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE).summary;
      if (summary == null)
        summary = Dimension.DEFAULT_INSTANCE;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      summary.getClass();

      settings1.summary = summary;
      settings1.count |= 0x40;
    }
  }

  @Override
  public final void applyClickSnapshots(PulseEvent source, MessageBuilder settings) {
    Snapshot snapshot1;
    if ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).flags & 0x4) != 0) {
      MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
      PageLayout pageLayout1 = (PageLayout)colorMapper.convert(
          (((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
         ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE);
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

      settings.setClickSnapshot(snapshotMessageBuilder);
    }

    // Dark mirror of the branch above; when both bits are set, setClickSnapshot is called twice.
    if ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).flags & 0x8) != 0) {
      MessageBuilder snapshotMessageBuilder = Snapshot.DEFAULT_INSTANCE.newBuilder();
      PageLayout pageLayout1 = (PageLayout)colorMapper.convert(
          (((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).darkIcon != null)
         ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).darkIcon : IconSource.DEFAULT_INSTANCE);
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

      settings.setClickSnapshot(snapshotMessageBuilder);
    }
  }

  @Override
  public final void applyCaption(PulseEvent source, MessageBuilder settings) {
    Dimension caption;
    if ((((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
        ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE).flags & 0x2) != 0) {
      caption = ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
          ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE).caption;
      if (caption == null)
        caption = Dimension.DEFAULT_INSTANCE;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      caption.getClass();

      settings1.caption = caption;
      settings1.count |= 0x10;
    }
  }

  @Override
  public final void applyFooter(PulseEvent source, MessageBuilder settings) {
    Dimension caption;
    if ((((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
        ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE).flags & 0x1) != 0) {
      caption = ((((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon != null)
          ? ((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).lightIcon : IconSource.DEFAULT_INSTANCE).second;
      if (caption == null)
        caption = Dimension.DEFAULT_INSTANCE;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;

      caption.getClass();

      settings1.footer = caption;
      settings1.count |= 0x8;
    }
  }

  @Override
  public final void applyNumberPayload(PulseEvent source, MessageBuilder settings) {
    if (((source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE).valueCase == 8 ? true : false) {
      ClickEvent clickEvent1 = (source.clickEvent != null) ? source.clickEvent : ClickEvent.DEFAULT_INSTANCE;
      // Unboxing assumes valueCase 8 holds an Integer; a null would throw NullPointerException and
      // another type ClassCastException.
      int value1 = (clickEvent1.valueCase == 8) ? ((Integer)clickEvent1.value).intValue() : 0;
      if (!settings.message.isMutable())
        settings.makeMutableCopy();
      Settings settings1 = (Settings)settings.message;
      Settings settings2 = Settings.DEFAULT_INSTANCE;
      settings1.status = 11;
      settings1.payload = value1;
    }
  }
}
