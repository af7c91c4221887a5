package unnamed;

import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.MethodChannel;

/** Hands a sync registration's configurations to the callback, or its failure to the result. */
final class RegisterSyncListener implements OnCompleteListener {
    private final ConfigurationsCallback callback;
    private final MethodChannel.Result result;

    /** kind 1, the sync registration, is the only one the plugin makes. */
    RegisterSyncListener(ConfigurationsCallback callback, MethodChannel.Result result, int kind) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            callback.onConfigurations((Configurations) task.getResult());
        } else {
            result.error("Phenotype.registerSync", task.getException().getMessage(), "");
        }
    }
}
