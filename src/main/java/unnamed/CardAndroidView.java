/*
 * Each setter looks up the card's title text, icon image or action button among its child views on
 * every call and sets the given resource on it, so the card's layout must already hold views with
 * those ids.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

/** A dashboard card with a header (icon and title) and an action button, id {@code action}. */
public class CardAndroidView extends CardView {
    public CardAndroidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTitle(int titleRes) {
        ((TextView) findViewById(R.id.card_title)).setText(titleRes);
    }

    public final void setIcon(int iconRes) {
        ((ImageView) findViewById(R.id.card_icon)).setImageResource(iconRes);
    }

    public final void setActionLabel(int labelRes) {
        ((Button) findViewById(R.id.action)).setText(labelRes);
    }
}
