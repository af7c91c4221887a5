package unnamed;

/** The pulse style that PulseStyleCodec maps PulseStyle to; ordinal 0 has no PulseStyle. */
public enum PulseStyleProto {
    PULSE_STYLE_UNSPECIFIED,
    PULSE_WITH_INNER_CIRCLE,
    PULSE
}
