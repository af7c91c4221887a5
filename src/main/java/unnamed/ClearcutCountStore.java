package unnamed;

/** Counts an account's Clearcut events, for targeting. */
public interface ClearcutCountStore {
    /** How often the account logged each of the events. */
    ListenableFuture countEvents(String accountName, FrozenSet events);
}
