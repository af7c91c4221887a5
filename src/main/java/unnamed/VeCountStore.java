package unnamed;

/** Counts an account's visual element events, for targeting. */
public interface VeCountStore {
    /** How often each of the terms' events happened for the account. */
    ListenableFuture countEvents(String accountName, FrozenSet events);
}
