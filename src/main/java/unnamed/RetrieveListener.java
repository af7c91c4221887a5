package unnamed;

import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers "updateConfig" with the retrieved configurations' map, the hermetic file overrides
 * applied as for a commit, or with the failure.
 */
final class RetrieveListener implements OnCompleteListener {
    private final PhenotypePlugin plugin;
    private final MethodChannel.Result result;
    private final String packageName;

    /** kind 1, the retrieval, is the only one the plugin makes. */
    RetrieveListener(PhenotypePlugin plugin, MethodChannel.Result result, String packageName,
                     int kind) {
        this.plugin = plugin;
        this.result = result;
        this.packageName = packageName;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            result.error("Phenotype.updateConfig", task.getException().getMessage(), "");
            return;
        }
        new FileOverridesCallback(plugin, PhenotypePlugin.createConfigurationsMap(
                (Configurations) task.getResult()), packageName, result).onComplete(task);
    }
}
