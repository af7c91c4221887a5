/*
 * Converts between PingRequest and PingResponse without copying any field; each direction casts
 * its input and returns a message built from the other type's default instance.
 */
package unnamed;

final class SelectionStateCodec extends ValueConverter {
    public SelectionStateCodec() {
    }

    @Override
    protected final Object decode(Object obj) {
        // The cast still throws ClassCastException for a non-PingRequest argument, even though the
        // value is unused.
        PingRequest pingRequest = (PingRequest) obj;
        MessageBuilder pingResponse = PingResponse.DEFAULT_INSTANCE.newBuilder();
        return pingResponse.build();
    }

    @Override
    protected final Object encode(Object obj) {
        PingResponse pingResponse = (PingResponse) obj;
        MessageBuilder pingRequest = PingRequest.DEFAULT_INSTANCE.newBuilder();
        return pingRequest.build();
    }
}
