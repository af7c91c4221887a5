package unnamed;

import com.google.android.apps.playconsole.R;

/** Builds the publishing status card's content, with the warning icon and colour. */
public final class AppRxContentBuilder {
    public String title;
    public String text;

    public CardContent build() {
        return new CardContent(title, text, R.drawable.ic_sync_problem, R.color.rx_failure);
    }
}
