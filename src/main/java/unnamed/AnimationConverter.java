/*
 * Turns a PulseRequest into a Settings message. convert creates an empty Settings builder and
 * passes it through fifteen abstract hooks in a fixed order: F, H, P, C, J, K, O, N, E, L, M, G,
 * I, D, B. It then copies three optional fields itself, each only when its presence bit in
 * request.bitField is set. These three direct writes come after every hook, so if a hook sets
 * maxItems, scale or enabled, the direct write replaces it. apply only delegates to convert, so
 * both entry points give the same result.
 */
package unnamed;

abstract class AnimationConverter implements Function {
    public abstract void applyAnimationB(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationC(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationD(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationE(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationF(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationG(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationH(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationI(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationJ(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationK(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationL(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationM(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationN(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationO(PulseRequest source, MessageBuilder builder);

    public abstract void applyAnimationP(PulseRequest source, MessageBuilder builder);

    @Override
    public final Object apply(Object obj) {
        return convert(obj);
    }

    public final Object convert(Object obj) {
        // The cast throws ClassCastException for any input that is not a PulseRequest.
        PulseRequest request = (PulseRequest) obj;
        MessageBuilder instance = Settings.DEFAULT_INSTANCE.createBuilder();
        // The hook order is fixed here, and all hooks share one builder, so each hook sees the
        // builder with every earlier hook's writes already applied.
        applyAnimationF(request, instance);
        applyAnimationH(request, instance);
        applyAnimationP(request, instance);
        applyAnimationC(request, instance);
        applyAnimationJ(request, instance);
        applyAnimationK(request, instance);
        applyAnimationO(request, instance);
        applyAnimationN(request, instance);
        applyAnimationE(request, instance);
        applyAnimationL(request, instance);
        applyAnimationM(request, instance);
        applyAnimationG(request, instance);
        applyAnimationI(request, instance);
        applyAnimationD(request, instance);
        applyAnimationB(request, instance);
        // Bit 8 marks animationType as present. When forNumber returns null for an unrecognized
        // number, PULSE_ANIMATION_TYPE_UNSPECIFIED is used instead, so pulseTypeMapper always
        // receives a constant. Its PulseStyle's number is what lands in maxItems.
        if ((request.bitField & 8) != 0) {
            ValueConverter valueConverter = PulseEventMapper.pulseTypeMapper;
            PulseAnimationType parsed = PulseAnimationType.forNumber(request.animationType);
            PulseStyle pulseStyle = (PulseStyle) valueConverter.convertValue(
                    parsed == null ? PulseAnimationType.PULSE_ANIMATION_TYPE_UNSPECIFIED : parsed);
            // The isMutable check comes before each write, so copyOnWrite is called only when the
            // held instance is not mutable. The instance is read only after this check.
            if (!instance.instance.isMutable()) {
                instance.copyOnWrite();
            }
            Settings settings = (Settings) instance.instance;
            settings.maxItems = pulseStyle.number;
            // The count bits 4096, 8192 and 16384 used in this method do not overlap, so OR-ing
            // one in never clears another.
            settings.count |= 4096;
        }
        // Bit 32 guards scale and bit 64 guards enabled. With a bit clear, the Settings field
        // keeps whatever the fresh builder and the hooks left there.
        if ((request.bitField & 32) != 0) {
            float f = request.scale;
            if (!instance.instance.isMutable()) {
                instance.copyOnWrite();
            }
            Settings settings2 = (Settings) instance.instance;
            settings2.count |= 8192;
            settings2.scale = f;
        }
        if ((request.bitField & 64) != 0) {
            boolean z = request.enabled;
            if (!instance.instance.isMutable()) {
                instance.copyOnWrite();
            }
            Settings settings3 = (Settings) instance.instance;
            settings3.count |= 16384;
            settings3.enabled = z;
        }
        // The cast holds because the builder was created from Settings.DEFAULT_INSTANCE above.
        return (Settings) instance.build();
    }

    public AnimationConverter() {
    }
}
