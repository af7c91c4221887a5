package unnamed;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** Runs the plugin's inbox calls on its executor and hands each outcome to a consumer. */
public final class AsyncTaskRunner {
    private final ListeningExecutor executor;

    public AsyncTaskRunner(ListeningExecutor executor) {
        this.executor = executor;
    }

    /** Runs the task; its value goes to onSuccess, or what it threw to onFailure. */
    public void runAsync(Callable task, Consumer onSuccess, Consumer onFailure) {
        SdkUtils.addListeners(executor.submit(task), onSuccess, onFailure);
    }
}
