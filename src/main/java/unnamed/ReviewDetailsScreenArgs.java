package unnamed;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;
import com.google.android.apps.playconsole.reviewdetailsscreen.ReviewDetailsScreenComponent;

import java.util.Objects;

/**
 * Opens one review of an app, from its row in the reviews list or from a new-review notification:
 * the review, the developer's reply, a field to reply and the share item. Back leads to the app's
 * reviews. The drawer selects the review's developer account while it is shown; a notification
 * opens it by this type.
 */
public class ReviewDetailsScreenArgs extends NavigationTarget implements NavigationMarker {
  /** The longest reply the server takes. */
  public static final int MAX_REPLY_LENGTH = 350;

  /** The user, developer account and app of the review. */
  public final AppRequest presenterModule;
  /** The app's title and package; null when only its id is known, as from a notification. */
  public final AppDetails resourcesModule;
  /** The longest reply the field takes. */
  public final Integer configModule;
  /** The review's id. */
  public final String dataModule;
  /** Whether the review was opened from a notification, as logged. */
  public final Boolean reviewDetailsModule;

  public ReviewDetailsScreenArgs(AppRequest app, AppDetails details, String reviewId,
      boolean fromNotification) {
    super(app.account, app.accountId);
    this.presenterModule = app;
    this.resourcesModule = details;
    this.configModule = MAX_REPLY_LENGTH;
    this.dataModule = reviewId;
    this.reviewDetailsModule = fromNotification;
  }

  /** A review named by its user, developer account, app and id, as a notification names it. */
  public ReviewDetailsScreenArgs(GaiaUser user, long developerId, long appId, String reviewId,
      boolean fromNotification) {
    this(new AppRequest(new PinnedAppRequest(user, developerId), appId), null, reviewId,
        fromNotification);
  }

  @Override
  public String getKey() {
    return "ReviewDetails";
  }

  @Override
  public ScreenComponentArgs getParent() {
    return new ReviewsScreenArgs(presenterModule, resourcesModule);
  }

  @Override
  public ScreenComponentFactory<?> getComponentFactory() {
    return new ReviewDetailsScreenComponent.Factory();
  }

  @Override
  public int getLayoutId() {
    return R.layout.review_details_screen;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ReviewDetailsScreenArgs
        && presenterModule.account.equals(((ReviewDetailsScreenArgs) other).presenterModule.account)
        && presenterModule.accountId == ((ReviewDetailsScreenArgs) other).presenterModule.accountId
        && presenterModule.appId == ((ReviewDetailsScreenArgs) other).presenterModule.appId
        && dataModule.equals(((ReviewDetailsScreenArgs) other).dataModule);
  }

  @Override
  public int hashCode() {
    return Objects.hash(presenterModule.account, presenterModule.appId, dataModule);
  }
}
