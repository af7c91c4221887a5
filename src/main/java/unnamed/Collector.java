/*
 * Implements AccountCallbacks. The three per-account callbacks do nothing and return null. run
 * creates a Task5 bound to this collector and hands it to CoroutineRunner.runWithin on the stored
 * scope, returning whatever that call returns to the caller's continuation.
 */
package unnamed;

public final class Collector implements AccountCallbacks {
    public final AppStateSource stateSource;
    public final Optional optional;
    /**
     * run uses only this scope; stateSource and optional are public for other code and are not
     * read in this class.
     */
    private final Scope scope;

    public Collector(AppStateSource stateSource, Optional optional, Scope scope) {
        this.stateSource = stateSource;
        this.optional = optional;
        this.scope = scope;
    }

    @Override
    public final Object onFirst(AccountId accountId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object onSecond(AccountId accountId, Continuation continuation) {
        return null;
    }

    @Override
    public final Object run(Continuation continuation) {
        Task5 task5 = new Task5(this, null, 13);
        return CoroutineRunner.runWithin(this.scope, task5, continuation);
    }

    @Override
    public final Object onThird(AccountId accountId, Continuation continuation) {
        return null;
    }
}
