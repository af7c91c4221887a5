/*
 * Inflates views for a parent ViewGroup with the context's LayoutInflater.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.playconsole.R;

/** Makes the rows and dividers of the listing experiments card. */
public final class RowFactory {
    public final Context context;
    public final LayoutInflater inflater;

    public RowFactory(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public View createDivider(ViewGroup parent) {
        // attachToRoot is false, so the divider gets the parent's layout params but the caller
        // adds it.
        return inflater.inflate(R.layout.app_screen_divider, parent, false);
    }
}
