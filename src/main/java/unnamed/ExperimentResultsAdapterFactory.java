package unnamed;

import com.google.android.apps.playconsole.activity.IntentResultDispatcher;

import java.util.function.Supplier;

/** Gives a listing experiment's rows what they are built with. */
public final class ExperimentResultsAdapterFactory {
  public final Supplier<IntentResultDispatcher> launcherProvider;
  public final Supplier<ListingExperimentsPresenter> presenterProvider;

  public ExperimentResultsAdapterFactory(Supplier<IntentResultDispatcher> launcherProvider,
      Supplier<ListingExperimentsPresenter> presenterProvider) {
    this.launcherProvider = launcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /** The value, which must not be null; the position names the argument in the error. */
  public static <T> T checkNotNull(T value, int position) {
    if (value == null) {
      throw new NullPointerException("Argument " + position + " is null");
    }
    return value;
  }
}
