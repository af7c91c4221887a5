/*
 * Holds one shared static function, a TypedMessageConverter constructed with 4.
 */
package unnamed;

final class IntCodecHolder extends PermissionProtoConverter {
  static final Function intCodec = new TypedMessageConverter(4);

  public IntCodecHolder() {
  }
}
