// Stands in for protobuf's Any message, a message of any type packed with its type's name. Its
// schema is blank, as every message's here: none of its fields is known on the wire.
package com.google.protobuf;

import unnamed.DefaultInstanceParser;
import unnamed.MessageBuilder;
import unnamed.MessageBuilderBase;
import unnamed.MessageFactory;
import unnamed.Parser;
import unnamed.RawMessageInfo;

public final class Any extends MessageBuilderBase implements MessageFactory {
    public static final Any DEFAULT_INSTANCE;
    private static volatile Parser parser;

    private Any() {}

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Any();
            case 5:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (parser == null) {
                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(Any.class, DEFAULT_INSTANCE = new Any());
    }
}
