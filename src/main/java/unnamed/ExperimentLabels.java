package unnamed;

import android.content.res.Resources;

import com.google.android.apps.playconsole.R;

/** The texts, icons and colours of listing experiments' rows. */
public final class ExperimentLabels {
    private ExperimentLabels() {
    }

    /** How far the experiment is, in a word. */
    public static String formatSubtitle(ListingExperiment experiment, Resources resources) {
        return resources.getStringArray(R.array.experiment_status_names)[experiment.getStatus().ordinal()];
    }

    /** The text of the status and result among the four given. */
    public static int selectStatusText(ListingExperiment.Status status, boolean result, int running,
            int better, int notBetter, int stopped) {
        switch (status) {
            case RUNNING:
                return running;
            case FINISHED:
                return result ? better : notBetter;
            default:
                return stopped;
        }
    }

    public static int getStatusIcon(ListingExperiment.Status status, boolean result) {
        if (status == ListingExperiment.Status.RUNNING) {
            return R.drawable.ic_access_time;
        }
        return result ? R.drawable.quantum_ic_star_rate_black_24 : R.drawable.ic_sync_problem;
    }

    /** The row's background colour. */
    public static int getStatusColor(ListingExperiment.Status status) {
        return status == ListingExperiment.Status.RUNNING ? R.color.experiment_running : R.color.experiment_done;
    }
}
