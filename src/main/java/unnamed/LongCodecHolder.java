/*
 * Holds one shared static function, a TypedMessageConverter constructed with 4.
 */
package unnamed;

final class LongCodecHolder extends PermissionSetConverter {
  static final Function longCodec = new TypedMessageConverter(4);

  public LongCodecHolder() {
  }
}
