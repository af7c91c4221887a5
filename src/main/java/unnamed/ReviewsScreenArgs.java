package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.reviewsscreen.ReviewsScreenComponent;

import java.util.Objects;

/**
 * Opens the reviews of one app: newest first, a page at a time, with the filter dialog.
 */
public final class ReviewsScreenArgs extends ScreenComponentArgs {
  /** The user, developer account and app whose reviews are listed. */
  public final AppRequest presenterModule;
  /** The app's title, for the toolbar and the filter's app list. */
  public final AppDetails resourcesModule;
  /** Whether the developer's replies show expanded in the rows: they start collapsed. */
  public final Boolean configModule = false;

  public ReviewsScreenArgs(AppRequest app, AppDetails details) {
    this.presenterModule = app;
    this.resourcesModule = details;
  }

  @Override
  public String getKey() {
    return "Reviews";
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new ReviewsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.reviews_screen;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ReviewsScreenArgs
        && presenterModule.account.equals(((ReviewsScreenArgs) other).presenterModule.account)
        && presenterModule.accountId == ((ReviewsScreenArgs) other).presenterModule.accountId
        && presenterModule.appId == ((ReviewsScreenArgs) other).presenterModule.appId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(presenterModule.account, presenterModule.accountId, presenterModule.appId);
  }
}
