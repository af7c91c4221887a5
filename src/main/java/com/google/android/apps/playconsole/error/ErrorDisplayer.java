package com.google.android.apps.playconsole.error;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows an error message over the screen until the next message or a reset.
 */
public final class ErrorDisplayer {
    private final Context context;
    private Toast shown;

    public ErrorDisplayer(Context context) {
        this.context = context;
    }

    public void showMessage(int messageResId) {
        reset();
        shown = Toast.makeText(context, messageResId, Toast.LENGTH_LONG);
        shown.show();
    }

    public void reset() {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
    }
}
