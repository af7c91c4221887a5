package unnamed;

import java.util.function.Supplier;

/** Gives a releases tab's adapter the layout of each kind of APK card. */
public final class ReleasesTabComponents {
  public final Supplier<Integer> apkDetailProvider;
  public final Supplier<Integer> apkOverviewProvider;
  public final Supplier<Integer> canaryOverviewProvider;

  public ReleasesTabComponents(Supplier<Integer> apkDetailProvider,
      Supplier<Integer> apkOverviewProvider, Supplier<Integer> canaryOverviewProvider) {
    this.apkDetailProvider = apkDetailProvider;
    this.apkOverviewProvider = apkOverviewProvider;
    this.canaryOverviewProvider = canaryOverviewProvider;
  }
}
