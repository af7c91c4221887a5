/*
 * Converts ClientInfo to ClientValueBuilder in doForward and back in doBackward. Both copy name
 * under bit 1, then copy the value oneof. Cases 2 (String), 4 (Integer) and 5 (Boolean) pass the
 * value through unchanged. Case 3 holds an enum number that is translated through
 * clientValueConverter, run in reverse on the forward path. Each oneof branch also requires a case
 * lookup to return its listed number: OneofCases.clientCase going forward and Logs.clientInfoCase
 * going backward. If the lookup does not match, or valueCase is anything else, the oneof stays
 * unset.
 */
package unnamed;

/**
 * Codec bridging `ClientInfo` and `ClientValueBuilder`, including their value oneof.
 */


class ValueOneofCodec extends ValueConverter {
    /**
     * Any input that is not a ClientInfo fails the cast with ClassCastException.
     */
    @Override
    protected final Object doForward(Object obj) {
        ClientInfo clientInfo = (ClientInfo) obj;
        MessageBuilder builder = ClientValueBuilder.DEFAULT_INSTANCE.createBuilder();
        if ((clientInfo.bitField & 1) != 0) {
            String str = clientInfo.name;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientValueBuilder clientValueBuilder = (ClientValueBuilder) builder.instance;
            // getClass() throws NullPointerException when bit 1 is set but name is null.
            str.getClass();
            clientValueBuilder.bitField |= 1;
            clientValueBuilder.name = str;
        }
        // At most one oneof branch can run, because each tests a different valueCase.
        if (clientInfo.valueCase == 2 && OneofCases.clientCase(
                2) == 1) {
            String clientKind = (String) clientInfo.value;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientValueBuilder clientValueBuilder2 = (ClientValueBuilder) builder.instance;
            clientKind.getClass();
            clientValueBuilder2.valueCase = 2;
            clientValueBuilder2.value = clientKind;
        }
        if (clientInfo.valueCase == 4 && OneofCases.clientCase(
                4) == 2) {
            Integer number = (Integer) clientInfo.value;
            // intValue() forces a NullPointerException on a null Integer; the boxed value itself
            // is what gets stored.
            number.intValue();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientValueBuilder clientValueBuilder3 = (ClientValueBuilder) builder.instance;
            clientValueBuilder3.valueCase = 4;
            clientValueBuilder3.value = number;
        }
        if (clientInfo.valueCase == 5 && OneofCases.clientCase(
                5) == 3) {
            Boolean bool = (Boolean) clientInfo.value;
            bool.booleanValue();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientValueBuilder clientValueBuilder4 = (ClientValueBuilder) builder.instance;
            clientValueBuilder4.valueCase = 5;
            clientValueBuilder4.value = bool;
        }
        if (clientInfo.valueCase == 3 && OneofCases.clientCase(
                3) == 4) {
            // The forward path uses the reverse of clientValueConverter to get from ClientValue to
            // ClientValueType. doBackward uses the converter in its normal direction.
            ValueConverter reverseConverter = ClientValueMappers.clientValueConverter.reverse();
            ClientValue clientValue;
            if (clientInfo.valueCase == 3) {
                // When forNumber returns null for an unrecognized stored number,
                // CLIENT_VALUE_UNKNOWN is used instead, so such a number converts as if it were
                // unknown.
                clientValue = ClientValue.forNumber((Integer) clientInfo.value);
                if (clientValue == null) {
                    clientValue = ClientValue.CLIENT_VALUE_UNKNOWN;
                }
            } else {
                clientValue = ClientValue.CLIENT_VALUE_UNKNOWN;
            }
            ClientValueType valueType = (ClientValueType) reverseConverter.convertValue(clientValue);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientValueBuilder clientValueBuilder = (ClientValueBuilder) builder.instance;
            // The oneof stores the converted enum's number rather than the enum, so case 3 keeps
            // holding a number, as it did on the source.
            clientValueBuilder.value = valueType.number;
            clientValueBuilder.valueCase = 3;
        }
        return (ClientValueBuilder) builder.build();
    }

    /**
     * Mirror of doForward, from ClientValueBuilder to ClientInfo. Input of any other type fails
     * the cast.
     */
    @Override
    protected final Object doBackward(Object obj) {
        ClientValueBuilder clientValueBuilder = (ClientValueBuilder) obj;
        MessageBuilder builder = ClientInfo.DEFAULT_INSTANCE.createBuilder();
        if ((clientValueBuilder.bitField & 1) != 0) {
            String name = clientValueBuilder.name;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo = (ClientInfo) builder.instance;
            name.getClass();
            clientInfo.bitField |= 1;
            clientInfo.name = name;
        }
        // The backward branches consult Logs.clientInfoCase and expect different numbers than the
        // forward ones. For example, case 2 must map to 3 here but to 1 in doForward.
        if (clientValueBuilder.valueCase == 2 && Logs.clientInfoCase(
                2) == 3) {
            String text = (String) clientValueBuilder.value;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo = (ClientInfo) builder.instance;
            text.getClass();
            clientInfo.valueCase = 2;
            clientInfo.value = text;
        }
        if (clientValueBuilder.valueCase == 4 && Logs.clientInfoCase(
                4) == 5) {
            Integer number = (Integer) clientValueBuilder.value;
            number.intValue();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo = (ClientInfo) builder.instance;
            clientInfo.valueCase = 4;
            clientInfo.value = number;
        }
        if (clientValueBuilder.valueCase == 5 && Logs.clientInfoCase(
                5) == 6) {
            Boolean flag = (Boolean) clientValueBuilder.value;
            flag.booleanValue();
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo = (ClientInfo) builder.instance;
            clientInfo.valueCase = 5;
            clientInfo.value = flag;
        }
        if (clientValueBuilder.valueCase == 3 && Logs.clientInfoCase(
                3) == 4) {
            ValueConverter converter = ClientValueMappers.clientValueConverter;
            // When forNumber returns null for an unrecognized number, CLIENT_VALUE_UNKNOWN is used
            // instead before clientValueConverter maps it to a ClientValue.
            ClientValueType valueType = ClientValueType.forNumber((Integer) clientValueBuilder.value);
            ClientValue clientValue = (ClientValue) converter.convertValue(
                    valueType == null ? ClientValueType.CLIENT_VALUE_UNKNOWN : valueType);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ClientInfo clientInfo = (ClientInfo) builder.instance;
            // As in doForward, the number of the converted enum is stored under case 3, not the
            // enum itself.
            clientInfo.value = clientValue.number;
            clientInfo.valueCase = 3;
        }
        return (ClientInfo) builder.build();
    }

    public ValueOneofCodec() {
    }
}
