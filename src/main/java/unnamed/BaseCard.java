package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

/**
 * A dashboard card with a header (icon, title and a line of description) and a footer with a
 * caption, id {@code info_title}, and an action button, id {@code action_button}.
 */
public class BaseCard extends CardView {
    public BaseCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTitleResource(int titleRes) {
        ((TextView) findViewById(R.id.card_title)).setText(titleRes);
    }

    public final void setDescriptionResource(int descriptionRes) {
        ((TextView) findViewById(R.id.card_description)).setText(descriptionRes);
    }

    public final void setIconResource(int iconRes) {
        ((ImageView) findViewById(R.id.card_icon)).setImageResource(iconRes);
    }
}
