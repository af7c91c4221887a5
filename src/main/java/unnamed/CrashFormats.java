package unnamed;

import android.content.res.Resources;

import com.google.android.apps.playconsole.R;

/** The title and summary lines of a crash cluster. */
public final class CrashFormats {
  private CrashFormats() {
  }

  /** The exception's class name without its package, or a word for an unknown error. */
  public static String formatTitle(CrashDetails details, Resources resources) {
    String name = details.exceptionClass;
    return name.isEmpty() ? resources.getString(R.string.crash_unknown_title)
        : name.substring(name.lastIndexOf('.') + 1);
  }

  /** Where in the app's code the error happened. */
  public static String formatSummary(CrashDetails details) {
    return details.location;
  }
}
