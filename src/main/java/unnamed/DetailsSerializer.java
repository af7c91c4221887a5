/*
 * Holds two shared converters and serializes one ExtraKind case into an ExtraDetails builder. For
 * value case 3, it builds a Caption from the kind's ExtraValue text and enabled fields and stores
 * it in the builder as value case 3. Any other case leaves the builder unchanged.
 */
package unnamed;

final class DetailsSerializer extends OneofValueConverter {
  static final ValueConverter imageCodec = new SelectionStateCodec();
  static final Function detailsCodec = new DoubleCodecHolder();

  public DetailsSerializer() {
  }

  @Override
  public final void applyValueCase(ExtraKind kind, MessageBuilder messageBuilder) {
    if (kind.valueCase == 3) {
      MessageBuilder builder3 = Caption.DEFAULT_INSTANCE.newBuilder();

      // The outer if already required value case 3, so the cast branch is the one taken here.
      String text = (kind.valueCase == 3 ? (ExtraValue) kind.value : ExtraValue.DEFAULT_INSTANCE).text;
      boolean enabled;

      if (!builder3.instance.isMutable()) {
        builder3.copyOnWrite();
      }
      Caption caption = (Caption) builder3.instance;
      // getClass() throws NullPointerException on a null text before the caption is touched.
      text.getClass();
      caption.flags |= 1;
      caption.text = text;

      enabled = (kind.valueCase == 3 ? (ExtraValue) kind.value : ExtraValue.DEFAULT_INSTANCE).enabled;

      if (!builder3.instance.isMutable()) {
        builder3.copyOnWrite();
      }
      Caption captionMessage = (Caption) builder3.instance;
      captionMessage.flags |= 2;
      captionMessage.enabled = enabled;

      if (!messageBuilder.instance.isMutable()) {
        messageBuilder.copyOnWrite();
      }
      ExtraDetails details = (ExtraDetails) messageBuilder.instance;
      // The caption is built before being stored, so details receives a finished Caption, not the
      // builder.
      Caption builtCaption = (Caption) builder3.build();
      builtCaption.getClass();
      details.value = builtCaption;
      details.valueCase = 3;
    }
  }
}
