// Stands in for the push library's Kotlin builder helpers of ProtoSummary (bundled).
package unnamed;

public final class ProtoSummaryDsl {
    private ProtoSummaryDsl() {}

    private static ProtoSummary writable(MessageBuilder builder) {
        builder.copyOnWrite();
        return (ProtoSummary) builder.instance;
    }

    /**
     * This setter and the other string setters store null as given, whereas protobuf-lite's
     * generated string setters throw NullPointerException.
     */
    public static void setIdentifier(String identifier, MessageBuilder builder) {
        writable(builder).identifier = identifier;
    }

    public static void setVersion(String version, MessageBuilder builder) {
        writable(builder).version = version;
    }

    public static void setKind(int kind, MessageBuilder builder) {
        writable(builder).kind = kind;
    }

    public static void setLabel(String label, MessageBuilder builder) {
        writable(builder).label = label;
    }

    public static ProtoSummary build(MessageBuilder builder) {
        return (ProtoSummary) builder.build();
    }
}
