package unnamed;

import android.widget.ImageView;

/** The app title card: the app's title, and its package name and description under it. */
public final class AppTitleCard {
    String title;
    AppSubtitle subtitle;
    private View view;

    void bind(View view) {
        this.view = view;
        view.reset();
        show(title, subtitle);
    }

    void show(String title, AppSubtitle subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        if (view != null && title != null) {
            view.setTitle(title);
            view.setSubtitle(subtitle);
        }
    }

    /** The card, as its presenter sees it. */
    public interface View {
        void reset();

        void setTitle(String title);

        void setSubtitle(AppSubtitle subtitle);

        ImageView getIconView();
    }
}
