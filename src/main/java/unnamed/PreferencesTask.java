package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the registered accounts' registrations again, so the push server has the app's locale
 * (kind 20), as a coroutine block; the repository holds the registration service.
 */
public final class PreferencesTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final SyncHelper repository;

    public PreferencesTask(SyncHelper repository, Continuation continuation, int kind) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        ((RegistrationService) repository.second).reregister();
        return Unit.INSTANCE;
    }
}
