// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (Google's, not fetched).
package unnamed;

/** Builds a message: writes go to a mutable instance, copied first once it has been built. */
public class MessageBuilder<M extends MessageBuilderBase> {
    public M instance;

    @SuppressWarnings("unchecked")
    public MessageBuilder(M defaultInstance) {
        instance = (M) defaultInstance.dynamicMethod(4, null);
    }

    /** Makes the instance a mutable copy when it has been built, so the built message stays. */
    @SuppressWarnings("unchecked")
    public final void copyOnWrite() {
        if (!instance.isMutable()) {
            instance = (M) instance.mutableCopy();
        }
    }

    public final void mergeFrom(MessageBuilderBase message) {
        copyOnWrite();
        instance.mergeFrom(message);
    }

    /** The message, frozen; later writes go to a copy. */
    public final M build() {
        if (instance.isMutable()) {
            instance.makeImmutable();
        }
        return instance;
    }
}
