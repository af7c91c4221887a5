package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A push repository step run as a coroutine block, chosen by kind: 1 gives the device's push
 * token as a task (the repository holds the registration service), 2 removes every stored thread
 * and its notification (the repository holds the thread store).
 */
public final class RepositoryOperation implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final SyncHelper repository;
    private final int kind;

    public RepositoryOperation(SyncHelper repository, Object argument, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    public RepositoryOperation(SyncHelper repository, Object argument, int kind, Continuation continuation) {
        this(repository, argument, kind);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        if (kind == 1) {
            return ((RegistrationService) repository.second).getToken();
        }
        ((ThreadStore) repository.second).deleteAll();
        return Unit.INSTANCE;
    }
}
