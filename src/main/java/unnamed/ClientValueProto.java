package unnamed;

/** The client value that ClientValueCodec maps ClientValue to, by ordinal. */
public enum ClientValueProto {
    CLIENT_VALUE_UNKNOWN,
    CLIENT_VALUE_ACCOUNT_NAME
}
