// Stand-in for protobuf-lite's GeneratedMessageLite (Google's, not fetched), the base of the
// generated messages. Every message's schema was blanked, so none has a known field: a parsed
// message keeps its input as unknown fields and writes them back as they came. The Java fields of
// a message are its in-memory state, which builders copy, merge and compare.
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** The base of the generated messages. */
public abstract class MessageBuilderBase implements MessageLite, Cloneable {
    private static final byte[] NO_FIELDS = new byte[0];

    /** The unknown fields as read, tags included. */
    private byte[] unknownFields = NO_FIELDS;
    private boolean mutable = true;

    /**
     * The generated switch: 1 answers whether required fields are set, 3 the schema, 4 a new
     * mutable instance, 5 a builder, 6 the default instance, 7 the parser.
     */
    public abstract Object dynamicMethod(int method, Object arg);

    /** Registers a message type's default instance, which stays as it is from then on. */
    protected static void registerDefaultInstance(Class<?> type, MessageBuilderBase defaultInstance) {
        defaultInstance.makeImmutable();
    }

    public final boolean isMutable() {
        return mutable;
    }

    /** Freezes this message and its lists, as a built message is. */
    final void makeImmutable() {
        mutable = false;
        for (Field field : fields(getClass())) {
            Object value = get(field, this);
            if (value instanceof ProtoList) {
                ((ProtoList<?>) value).makeImmutable();
            }
        }
    }

    public final MessageBuilder<?> newBuilder() {
        return (MessageBuilder<?>) dynamicMethod(5, null);
    }

    /** A mutable copy of this message, sharing its lists until they are copied to change. */
    final MessageBuilderBase mutableCopy() {
        try {
            MessageBuilderBase copy = (MessageBuilderBase) clone();
            copy.mutable = true;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Merges another message of this type in: its lists are appended, its other fields are set
     * where they differ from the default, and its unknown fields are appended.
     */
    @SuppressWarnings("unchecked")
    final void mergeFrom(MessageBuilderBase other) {
        Object defaults = other.dynamicMethod(6, null);
        for (Field field : fields(getClass())) {
            Object value = get(field, other);
            if (value instanceof ProtoList) {
                ProtoList<Object> list = (ProtoList<Object>) get(field, this);
                if (!((ProtoList<?>) value).isEmpty()) {
                    list = list.isModifiable() ? list : mutableCopy(list);
                    list.addAll((ProtoList<?>) value);
                    set(field, list);
                }
            } else if (!Objects.equals(value, get(field, defaults))) {
                set(field, value);
            }
        }
        unknownFields = concat(unknownFields, other.unknownFields);
    }

    @Override
    public byte[] toByteArray() {
        return unknownFields.clone();
    }

    @Override
    public int getSerializedSize() {
        return unknownFields.length;
    }

    /** Parses a message; each field of the input is kept as an unknown field. */
    public static <T extends MessageBuilderBase> T parsePartialFrom(
            T defaultInstance, byte[] data, int offset, int length, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        byte[] fields = Arrays.copyOfRange(data, offset, offset + length);
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(fields);
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (!input.skipField(tag)) {
                    throw new InvalidProtocolBufferException("End-group tag outside a group.");
                }
            }
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
        MessageBuilderBase message = (MessageBuilderBase) defaultInstance.dynamicMethod(4, null);
        message.unknownFields = fields;
        message.makeImmutable();
        @SuppressWarnings("unchecked")
        T parsed = (T) message;
        return parsed;
    }

    public static <T extends MessageBuilderBase> T parsePartialFrom(
            T defaultInstance, ProtoByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        byte[] bytes = data.toByteArray();
        return parsePartialFrom(defaultInstance, bytes, 0, bytes.length, registry);
    }

    /** Throws when the message says its required fields are not all set. */
    public static void checkInitialized(MessageBuilderBase message) throws InvalidProtocolBufferException {
        if ((Byte) message.dynamicMethod(1, null) != 1) {
            throw new InvalidProtocolBufferException("Message was missing required fields.");
        }
    }

    /** A modifiable copy of a repeated field's list. */
    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        return new ProtoList<>(list);
    }

    public static IntList mutableCopy(IntList list) {
        return new IntList(list);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        for (Field field : fields(getClass())) {
            if (!Objects.equals(get(field, this), get(field, other))) {
                return false;
            }
        }
        return Arrays.equals(unknownFields, ((MessageBuilderBase) other).unknownFields);
    }

    @Override
    public int hashCode() {
        int hash = getClass().hashCode();
        for (Field field : fields(getClass())) {
            hash = hash * 31 + Objects.hashCode(get(field, this));
        }
        return hash * 31 + Arrays.hashCode(unknownFields);
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    /** A message type's own instance fields. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private void set(Field field, Object value) {
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
