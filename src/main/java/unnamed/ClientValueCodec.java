/*
 * Maps between ClientValue and ClientValueProto by ordinal in both directions: ordinal 0 goes to
 * the unknown constant and ordinal 1 to the account-name constant.
 */
package unnamed;

final class ClientValueCodec extends ValueConverter {
  public ClientValueCodec() {
  }

  @Override
  protected final Object decode(Object obj) {
    ClientValue clientValue = (ClientValue) obj;
    switch (clientValue.ordinal()) {
      case 0:
        return ClientValueProto.CLIENT_VALUE_UNKNOWN;
      case 1:
        return ClientValueProto.CLIENT_VALUE_ACCOUNT_NAME;
      // Any other ordinal throws IllegalArgumentException naming the value, so a constant added to
      // either enum needs a matching case here.
      default:
        throw new IllegalArgumentException("unknown enum value: " + clientValue.toString());
    }
  }

  @Override
  protected final Object encode(Object obj) {
    ClientValueProto clientValueProto = (ClientValueProto) obj;
    switch (clientValueProto.ordinal()) {
      case 0:
        return ClientValue.CLIENT_VALUE_UNKNOWN;
      case 1:
        return ClientValue.CLIENT_VALUE_ACCOUNT_NAME;
      default:
        throw new IllegalArgumentException("unknown enum value: " + clientValueProto.toString());
    }
  }
}
