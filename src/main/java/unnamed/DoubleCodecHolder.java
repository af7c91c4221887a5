/*
 * Holds one shared static function, a TypedMessageConverter constructed with 4.
 */
package unnamed;

final class DoubleCodecHolder extends PermissionEntryConverter {
  static final Function doubleCodec = new TypedMessageConverter(4);

  public DoubleCodecHolder() {
  }
}
