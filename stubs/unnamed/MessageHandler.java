// Stands in for the push library's hook on incoming push messages (a bundled copy): the library
// asks it, for each message, whether the app intercepts it.
package unnamed;

public interface MessageHandler {
    /** The {@link InterceptResult} for a message that arrived for the account. */
    Object handle(OwnerInfo ownerInfo, PushMessage pushMessage);
}
