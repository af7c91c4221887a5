/*
 * Converts between app objects and protobuf-lite messages for push messaging. toProto copies a
 * PushMessage, its MetricData and an optional OwnerInfo into a MetricEventMessage. fromChannel
 * turns an Android NotificationChannel into an ErrorDetails, the reverse direction of
 * NotificationChannelMapper mode 0. toProtoList wraps a list of pushes into a TokenOptions
 * builder. Every write follows one pattern: copy the builder's instance if it is not mutable, then
 * set a presence bit and assign the field, while getClass() calls make a null required string
 * throw before it is stored.
 */
package unnamed;

import android.app.NotificationChannel;

import java.util.List;

public final class ProtoUtils {
    /**
     * Also used by NotificationChannelMapper to log an unknown importance.
     */
    public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/ProtoUtils");

    /**
     * threadOptions, its data, and the data's category, source and sessionId and tags list must be
     * non-null, or a NullPointerException is thrown; owner and extension may be null.
     */
    public static MetricEventMessage toProto(PushMessage threadOptions, OwnerInfo owner) {
        MessageBuilder newBuilder = MetricEventMessage.DEFAULT_INSTANCE.newBuilder();
        MetricData metadata = threadOptions.data;
        String str = threadOptions.name;
        // Every write first calls copyOnWrite, so the shared DEFAULT_INSTANCE is never written.
        if (!newBuilder.instance.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase = newBuilder.instance;
        MetricEventMessage metricEventMessage = (MetricEventMessage) messageBuilderBase;
        // Each field has its own presence bit: name 1, category 2, source 4, extension 8,
        // timestamp 16, sessionId 32, tag 64 and count 128.
        metricEventMessage.bitField |= 1;
        metricEventMessage.name = str;
        String str2 = metadata.category;
        if (!messageBuilderBase.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase2 = newBuilder.instance;
        MetricEventMessage metricEventMessage2 = (MetricEventMessage) messageBuilderBase2;
        // Throws NullPointerException for a null category before anything is assigned.
        str2.getClass();
        metricEventMessage2.bitField |= 2;
        metricEventMessage2.category = str2;
        String str3 = metadata.source;
        if (!messageBuilderBase2.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase3 = newBuilder.instance;
        MetricEventMessage metricEventMessage3 = (MetricEventMessage) messageBuilderBase3;
        str3.getClass();
        metricEventMessage3.bitField |= 4;
        metricEventMessage3.source = str3;
        long j = threadOptions.timestamp;
        if (!messageBuilderBase3.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase4 = newBuilder.instance;
        MetricEventMessage metricEventMessage4 = (MetricEventMessage) messageBuilderBase4;
        metricEventMessage4.bitField |= 16;
        metricEventMessage4.timestampMillis = j;
        String str4 = metadata.sessionId;
        if (!messageBuilderBase4.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase5 = newBuilder.instance;
        MetricEventMessage metricEventMessage5 = (MetricEventMessage) messageBuilderBase5;
        str4.getClass();
        metricEventMessage5.bitField |= 32;
        metricEventMessage5.sessionId = str4;
        int i = threadOptions.count;
        if (!messageBuilderBase5.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase6 = newBuilder.instance;
        MetricEventMessage metricEventMessage6 = (MetricEventMessage) messageBuilderBase6;
        // count is stored minus one, so a count of 3 is written as 2 and a count of 0 as -1.
        metricEventMessage6.count = i - 1;
        metricEventMessage6.bitField |= 128;
        if (owner != null) {
            if (!messageBuilderBase6.isMutable()) {
                newBuilder.copyOnWrite();
            }
            MetricEventMessage metricEventMessage7 = (MetricEventMessage) newBuilder.instance;
            String str5 = owner.id;
            str5.getClass();
            // The owner's id goes into payload with type 3; unlike the other fields, no bitField
            // flag is set. The whole step is skipped when owner is null.
            metricEventMessage7.type = 3;
            metricEventMessage7.payload = str5;
        }
        Uri2 uri2 = threadOptions.extension;
        if (uri2 != null) {
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            MetricEventMessage metricEventMessage8 = (MetricEventMessage) newBuilder.instance;
            metricEventMessage8.extension = uri2;
            metricEventMessage8.bitField |= 8;
        }
        // Only the first tag's value is copied. Later tags are dropped, and an empty list leaves
        // tag unset.
        if (!metadata.tags.isEmpty()) {
            String str6 = ((MetricTag) metadata.tags.get(0)).value;
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            MetricEventMessage metricEventMessage9 = (MetricEventMessage) newBuilder.instance;
            str6.getClass();
            metricEventMessage9.bitField |= 64;
            metricEventMessage9.tag = str6;
        }
        return (MetricEventMessage) newBuilder.build();
    }

    /**
     * Reached through NotificationChannelMapper mode 2.
     */
    static ErrorDetails fromChannel(NotificationChannel channel) {
        MessageBuilder newBuilder = ErrorDetails.DEFAULT_INSTANCE.newBuilder();
        String id = channel.getId();
        if (!newBuilder.instance.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase = newBuilder.instance;
        ErrorDetails errorDetails = (ErrorDetails) messageBuilderBase;
        id.getClass();
        // Bits used here: 1 for scope (the channel id), 2 for name, 4 for description, 8 for
        // importance and 32 for group. Mode 0 tests bits 4 and 32.
        errorDetails.statusCode |= 1;
        errorDetails.scope = id;
        int importance = channel.getImportance();
        // Maps the Android importance level to the proto importance value.
        int i = 4;
        // Traced: -1000 gives 2, 0 gives 3, 1 keeps 4, 2 gives 5, 3 gives 6, 4 gives 7, and any
        // other level logs and gives 1. So IMPORTANCE_DEFAULT (3) is stored as retryCount 5 after
        // the minus one below.
        if (importance != -1000) {
            if (importance != 0) {
                if (importance != 1) {
                    if (importance == 2) {
                        i = 5;
                    } else if (importance == 3) {
                        i = 6;
                    } else if (importance != 4) {
                        logger.atWarning().with(LogKeys.TAG, "pushmessaging.protoutl").withInjectedLogSite("com/google/android/flutter/plugins/gnp/pushmessaging/ProtoUtils", "notificationChannelToProtoImportance", 140, "ProtoUtils.java").log("Encountered unknown importance level");
                        i = 1;
                    } else {
                        i = 7;
                    }
                }
            } else {
                i = 3;
            }
        } else {
            i = 2;
        }
        if (!messageBuilderBase.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase2 = newBuilder.instance;
        ErrorDetails errorDetails2 = (ErrorDetails) messageBuilderBase2;
        errorDetails2.retryCount = i - 1;
        errorDetails2.statusCode |= 8;
        // getName() returns a CharSequence; it is turned into a String for the proto field.
        String obj = channel.getName().toString();
        if (!messageBuilderBase2.isMutable()) {
            newBuilder.copyOnWrite();
        }
        MessageBuilderBase messageBuilderBase3 = newBuilder.instance;
        ErrorDetails errorDetails3 = (ErrorDetails) messageBuilderBase3;
        obj.getClass();
        errorDetails3.statusCode |= 2;
        errorDetails3.packageName = obj;
        // Description and group are optional on a channel, so their bits are set only when the
        // value is present.
        if (channel.getDescription() != null) {
            String description = channel.getDescription();
            if (!messageBuilderBase3.isMutable()) {
                newBuilder.copyOnWrite();
            }
            ErrorDetails errorDetails4 = (ErrorDetails) newBuilder.instance;
            description.getClass();
            errorDetails4.statusCode |= 4;
            errorDetails4.clientId = description;
        }
        if (channel.getGroup() != null) {
            String group = channel.getGroup();
            if (!newBuilder.instance.isMutable()) {
                newBuilder.copyOnWrite();
            }
            ErrorDetails errorDetails5 = (ErrorDetails) newBuilder.instance;
            group.getClass();
            errorDetails5.statusCode |= 32;
            errorDetails5.redirectUri = group;
        }
        return (ErrorDetails) newBuilder.build();
    }

    /**
     * Returns the unbuilt builder so callers can add more fields. handle builds it and merges the
     * result into a fresh builder.
     */
    public static MessageBuilder toProtoList(List pushMessages, OwnerInfo owner) {
        MessageBuilder newBuilder = TokenOptions.DEFAULT_INSTANCE.newBuilder();
        List transform = Lists.transform(pushMessages, new SideEffectFunction(owner, 1));
        if (!newBuilder.instance.isMutable()) {
            newBuilder.copyOnWrite();
        }
        TokenOptions tokenOptions = (TokenOptions) newBuilder.instance;
        // Runs on the copied instance before ProtoLists.addAll appends the transformed pushes to
        // options_.
        tokenOptions.ensureOptionsMutable();
        ProtoLists.addAll(transform, tokenOptions.options_);
        return newBuilder;
    }
}
