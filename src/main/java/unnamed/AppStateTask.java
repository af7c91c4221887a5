package unnamed;

/** Resolves app state ids for targeting, on its executor. */
public final class AppStateTask {
    public final Object delegate;
    public final Object executor;

    public AppStateTask(Object delegate, Object executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
}
