/*
 * Fills a labeled info widget: the release's date, formatted through CivilDate from epoch
 * milliseconds, becomes the label, and the fixed released text becomes the value.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.LabeledInfo;

/** Shows when a release was released. */
public final class ReleaseInfoBinder {
    private ReleaseInfoBinder() {
    }

    public static void bind(LabeledInfo info, Context context, long releaseDate) {
        info.setLabel(DateFormats.formatDate(new CivilDate(releaseDate)));
        info.setValue(context.getString(R.string.release_info_released));
    }
}
