/*
 * Maps each release status to the colour resource that the status icon uses.
 */
package unnamed;

import com.google.android.apps.playconsole.R;

/** The colour of each release status. */
public final class ReleaseStatusMapper {
    private ReleaseStatusMapper() {
    }

    public static int colorRes(ReleaseModel.Status status) {
        switch (status) {
            case PARTIAL_ROLLOUT:
                return R.color.jade;
            case COMPLETED:
                return R.color.release_completed;
            case HALTED:
                return R.color.release_halted;
            // DRAFT lands here; a null status throws NullPointerException, as any switch on an
            // enum does.
            default:
                return R.color.release_draft;
        }
    }
}
