package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Registers the named accounts with the push server (kind 3), as a coroutine block that gives the
 * registration's task; the repository holds the registration service.
 */
public final class CallbackTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final SyncHelper repository;
    private final List<String> accountNames;

    public CallbackTask(SyncHelper repository, List accountNames, Continuation continuation, int kind) {
        this.repository = repository;
        this.accountNames = accountNames;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        return ((RegistrationService) repository.second).register(accountNames);
    }
}
