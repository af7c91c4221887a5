/*
 * Maps between PulseStyle and PulseStyleProto, switching on the ordinal of the input in each
 * direction.
 */
package unnamed;

final class PulseStyleCodec extends ValueConverter {
  public PulseStyleCodec() {
  }

  @Override
  protected final Object decode(Object obj) {
    PulseStyle pulseStyle = (PulseStyle) obj;
    switch (pulseStyle.ordinal()) {
      case 0:
        return PulseStyleProto.PULSE_WITH_INNER_CIRCLE;
      case 1:
        return PulseStyleProto.PULSE;
      // PulseStyle ordinals other than 0 and 1 throw IllegalArgumentException.
      default:
        throw new IllegalArgumentException("unknown enum value: " + pulseStyle.toString());
    }
  }

  @Override
  protected final Object encode(Object obj) {
    PulseStyleProto pulseStyleProto = (PulseStyleProto) obj;
    switch (pulseStyleProto.ordinal()) {
      // encode handles proto ordinals 1 and 2 only, mapping them to inner-circle and plain pulse;
      // proto ordinal 0 and any above 2 throw.
      case 1:
        return PulseStyle.PULSE_WITH_INNER_CIRCLE;
      case 2:
        return PulseStyle.PULSE;
      default:
        throw new IllegalArgumentException("unknown enum value: " + pulseStyleProto.toString());
    }
  }
}
