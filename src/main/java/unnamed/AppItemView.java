package unnamed;

import android.net.Uri;

/** One app's row in the app list. */
public interface AppItemView {
    void setPresenter(AppItemPresenter presenter);

    void setTitle(CharSequence title);

    void setSubtitle(AppSubtitle subtitle);

    /** Whether the app is pinned. */
    void setChecked(boolean checked);

    void setToggleEnabled(boolean enabled);

    void setIconUri(Uri iconUri);

    void setBadgeVisible(boolean visible);
}
