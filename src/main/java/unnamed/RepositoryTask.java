package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A push repository step on an account's threads run as a coroutine block, chosen by kind: 11
 * gives the threads of a group, 12 removes the threads of the ids and their notifications.
 */
public final class RepositoryTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final SyncHelper repository;
    private final OwnerInfo owner;
    private final Object argument;
    private final int kind;

    public RepositoryTask(SyncHelper repository, OwnerInfo owner, Object argument, Continuation continuation, int kind) {
        this.repository = repository;
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        if (kind == 11) {
            return repository.queryByGroupId(owner, (String) argument);
        }
        repository.deleteByThreadIds(owner, ((List<String>) argument).toArray(new String[0]));
        return Unit.INSTANCE;
    }
}
