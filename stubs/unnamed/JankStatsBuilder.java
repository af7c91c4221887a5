// Stands in for the builder of the Primes library's frame statistics message (a bundled copy).
package unnamed;

/** Builds frame statistics, adding frame buckets to their repeated field. */
public final class JankStatsBuilder extends MessageBuilder<JankStats> {
    JankStatsBuilder() {
        super(JankStats.DEFAULT_INSTANCE);
    }

    /** Adds the bucket that the builder builds. */
    public void addFrame(MessageBuilder<?> frame) {
        copyOnWrite();
        if (!instance.frames.isModifiable()) {
            instance.frames = MessageBuilderBase.mutableCopy(instance.frames);
        }
        instance.frames.add((JankFrame) frame.build());
    }
}
