/*
 * Builds the release tracks card's rows. setReleases keeps one entry per track, picked by latest.
 * getView shows each row's track, version and a status icon fed by toRelease. Each call replaces
 * the whole list and tells the list view to redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.ReleaseStatusIcon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The release tracks card's rows: each track's latest release, with its version and status. */
public final class ReleaseTracksAdapter extends BaseAdapter {
    private final List<AppReleasesResponse.Release> latest = new ArrayList<>();

    /** Shows the latest release of each track, in the order the tracks first appear. */
    void setReleases(AppReleasesResponse.Release[] releases) {
        // Clearing first makes a second call replace the rows rather than add to them.
        latest.clear();
        Set<String> tracks = new HashSet<>();
        for (AppReleasesResponse.Release release : releases) {
            // add returns false for a track already seen, so each track gets one row; for releases
            // beta@100, production@50, beta@200 the rows are beta@200, then production@50.
            if (tracks.add(release.track)) {
                latest.add(latest(releases, release.track));
            }
        }
        notifyDataSetChanged();
    }

    /** The track's release released last, or null if the track has none. */
    static AppReleasesResponse.Release latest(AppReleasesResponse.Release[] releases, String track) {
        AppReleasesResponse.Release latest = null;
        for (AppReleasesResponse.Release release : releases) {
            // The strict greater-than keeps the first of two releases with the same time.
            if (release.track.equals(track)
                    && (latest == null || release.releaseTimeMillis > latest.releaseTimeMillis)) {
                latest = release;
            }
        }
        return latest;
    }

    /** The release as the status icon shows it. */
    static Release toRelease(AppReleasesResponse.Release release) {
        ReleaseModel.Status[] statuses = {ReleaseModel.Status.COMPLETED, ReleaseModel.Status.PARTIAL_ROLLOUT,
                ReleaseModel.Status.HALTED, ReleaseModel.Status.DRAFT};
        // Server statuses 1 to 4 map to COMPLETED, PARTIAL_ROLLOUT, HALTED and DRAFT; the clamp
        // sends 0 or less to COMPLETED and 5 or more to DRAFT, and a user fraction of 0.25 becomes
        // 25 percent.
        return new Release(release.versionName, release.releaseTimeMillis,
                statuses[Math.max(0, Math.min(3, release.status - 1))], release.userFraction * 100, false);
    }

    @Override
    public int getCount() {
        return latest.size();
    }

    @Override
    public AppReleasesResponse.Release getItem(int position) {
        return latest.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row is reused as it is, so only its texts and icon are set.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_screen_track_row, parent, false);
        }
        AppReleasesResponse.Release release = latest.get(position);
        ((TextView) row.findViewById(R.id.track_name)).setText(release.track);
        ((TextView) row.findViewById(R.id.track_version)).setText(release.versionName);
        ((ReleaseStatusIcon) row.findViewById(R.id.status)).setRelease(toRelease(release));
        return row;
    }
}
