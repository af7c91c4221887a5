/*
 * Holds shared static enum and string value converters, created once at class load.
 */
package unnamed;

final class ConverterRegistry extends PromotionProtoConverter {
  static final ValueConverter enumCodec = new EnumValueCodec();
  static final ValueConverter stringCodec = new StringValueCodec();

  public ConverterRegistry() {
  }
}
