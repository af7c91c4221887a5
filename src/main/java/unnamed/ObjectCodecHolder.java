/*
 * Exposes one shared SectionConverter instance as a public static function.
 */
package unnamed;

public final class ObjectCodecHolder extends NullConverter {
  public static final Function objectCodec = new SectionConverter();
}
