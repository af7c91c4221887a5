/*
 * Turns a ChannelEvent into a jank metric and sends it out. The totals and the per-bucket frame
 * data in JankStatsData are copied into a JankStats message. That message is wrapped in a
 * JankMetric together with the event name and the optional metric extension parsed from the
 * MethodCall. The finished metric goes to each transmitter supplied by the plugin's jank metric
 * service. Every field write first makes the builder's instance mutable, then ORs that field's
 * presence bit into bitField. apply always returns null.
 */
package unnamed;

import io.flutter.plugin.common.MethodCall;

import java.util.Iterator;
import java.util.Set;

public final class JankMetricBuilder implements Function {
    /**
     * Keeps the plugin for its transmitter set, the raw jank counts, and the MethodCall from which
     * the metric extension is parsed.
     */
    public JankMetricBuilder(PrimesPlugin service, JankStatsData jankStats, MethodCall stat) {
        this.service = service;
        this.jankStats = jankStats;
        this.call = stat;
    }

    @Override
    public final Object apply(Object channelEvent) {
        ChannelEvent chan = (ChannelEvent) channelEvent;
        // A null extension leaves the extension field and its presence bit unset further down.
        MetricExtension extension = PrimesPlugin.parseMetricExtension(this.call);

        JankStatsBuilder jankStatsBuilder = (JankStatsBuilder) JankStats.DEFAULT_INSTANCE.newBuilder();
        JankStatsData jankStats = this.jankStats;


        final int totalFrames = jankStats.totalFrames;
        // copyOnWrite must happen before any write to instance. That is why each write is preceded
        // by this check and the instance is read again afterwards.
        if (!jankStatsBuilder.instance.isMutable()) {
            jankStatsBuilder.copyOnWrite();
        }

        JankStats diffFrames = (JankStats) jankStatsBuilder.instance;

        diffFrames.bitField |= 1;
        diffFrames.totalFrames = totalFrames;
        final int droppedFrames = jankStats.droppedFrames;
        if (!jankStatsBuilder.instance.isMutable()) {
            jankStatsBuilder.copyOnWrite();
        }

        JankStats frozenFrames = (JankStats) jankStatsBuilder.instance;

        frozenFrames.bitField |= 2;
        frozenFrames.droppedFrames = droppedFrames;
        // The frozen-frame count uses presence bit 8. On JankStats this method sets only bits 1, 2
        // and 8.
        final int shippedFrames = jankStats.frozenFrames;
        if (!jankStatsBuilder.instance.isMutable()) {
            jankStatsBuilder.copyOnWrite();
        }
        JankStats stats = (JankStats) jankStatsBuilder.instance;
        stats.bitField |= 8;
        stats.frozenFrames = shippedFrames;

        // Only entries with a positive count become JankFrame entries. For example, counts of 3, 0
        // and 1 give two frames.
        for (FrameData frameData : (Iterable<FrameData>) jankStats.frames) {
            if (frameData.count > 0) {
                MessageBuilder builder = JankFrame.DEFAULT_INSTANCE.newBuilder();
                int count = frameData.count;

                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }

                MessageBuilderBase bitField = builder.instance;
                JankFrame frame = (JankFrame) bitField;

                frame.bitField |= 1;
                frame.count = count;
                int maxDuration = frameData.maxDuration;
                if (!bitField.isMutable()) {
                    builder.copyOnWrite();
                }
                // builder.instance is read again after each possible copyOnWrite, because the copy
                // can replace the object the earlier reference pointed to.
                bitField = builder.instance;
                frame = (JankFrame) bitField;
                frame.bitField |= 2;
                frame.maxDuration = maxDuration;
                int bucket = frameData.bucket;
                if (!bitField.isMutable()) {
                    builder.copyOnWrite();
                }
                frame = (JankFrame) builder.instance;
                frame.bitField |= 4;
                frame.bucket = bucket;
                // addFrame receives the JankFrame builder, not a built message.
                jankStatsBuilder.addFrame(builder);
            }
        }

        MessageBuilder scriptRenderBuilder = JankMetric.DEFAULT_INSTANCE.newBuilder();
        if (!scriptRenderBuilder.instance.isMutable()) {
            scriptRenderBuilder.copyOnWrite();
        }
        JankMetric frameBuilder = (JankMetric) scriptRenderBuilder.instance;
        JankStats jankStatsBuilt = (JankStats) jankStatsBuilder.build();
        // getClass() works as a null check: a null built message throws NullPointerException
        // before it is stored.
        jankStatsBuilt.getClass();
        frameBuilder.stats = jankStatsBuilt;
        frameBuilder.bitField |= 0x400;
        String name = chan.event;

        if (!scriptRenderBuilder.instance.isMutable()) {
            scriptRenderBuilder.copyOnWrite();
        }

        frameBuilder = (JankMetric) scriptRenderBuilder.instance;

        // A null event name throws NullPointerException here, before any transmitter is called.
        name.getClass();
        frameBuilder.bitField |= 4;
        frameBuilder.eventName = name;

        if (extension != null) {
            if (!scriptRenderBuilder.instance.isMutable()) {
                scriptRenderBuilder.copyOnWrite();
            }

            frameBuilder = (JankMetric) scriptRenderBuilder.instance;
            frameBuilder.extension = extension;
            frameBuilder.bitField |= 0x4000000;
        }

        // The transmitter set is fetched from the service's supplier on every apply.
        Iterator transmitterIter = ((Set) ((TransmitterSupplier) this.service.jankMetricService.service).get()).iterator();

        while (transmitterIter.hasNext()) {
            Transmitter tran = (Transmitter) transmitterIter.next();

            try {
                // The metric is built again for each transmitter. A RuntimeException from one
                // transmitter is logged with its class name, and the loop goes on to the rest.
                tran.transmit((JankMetric) scriptRenderBuilder.build());
            } catch (RuntimeException transmitFailed) {
                FlutterJankMetricHolder.LOG
                        .atWarning().withCause(transmitFailed)
                        .withInjectedLogSite("com/google/android/flutter/plugins/primes/impl/FlutterJankMetricService", "recordMetric", 63, "FlutterJankMetricService.java")
                        .log("Jank metric transmission failed for transmitter: %s", tran.getClass().getName());
            }
        }

        return null;
    }

    public final PrimesPlugin service;
    public final JankStatsData jankStats;
    public final MethodCall call;
}
