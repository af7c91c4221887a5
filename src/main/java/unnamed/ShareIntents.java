package unnamed;

import android.content.Intent;

/** Intents that hand text to another app. */
public final class ShareIntents {
  private ShareIntents() {}

  /** Sends plain text with a subject, for the user to pick the app that shares it. */
  public static Intent createShareIntent(String subject, String text) {
    return new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text);
  }
}
