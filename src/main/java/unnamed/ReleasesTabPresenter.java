package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.util.Log;

import com.google.android.apps.playconsole.provider.client.AppReleasesProviderClient;
import com.google.android.apps.playconsole.sync.AppReleasesSyncer;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Lists the releases of one track of an app in a releases tab, newest first: an overview card (with
 * the rollout fraction while the latest release is staged), then a card for each APK. The tab
 * shows the latest release's state (active, draft or halted), or that the track has none. Releases
 * come from the provider while they are fresh, else from the server through the syncer; a pull on
 * the tab always fetches them again.
 */
public final class ReleasesTabPresenter implements LoadingIndicator.OnRefreshListener {
  /** A releases tab. */
  public interface ReleasesTabView {
    /** The tab's position, which names its track in ReleasesPagerAdapter.TRACKS. */
    int getPosition();

    void hideSections();

    void addApkDetail(ApkDetailData detail);

    void addApkOverview(ApkOverviewData overview);

    void addCanaryOverview(CanaryOverviewData overview);

    void showActiveState();

    void showDraftState();

    void showHaltedState();

    void showEmptyState();

    void clearItems();
  }

  /** Release statuses as the server gives them. */
  static final int IN_PROGRESS = 2;
  static final int HALTED = 3;
  static final int DRAFT = 4;

  public ReleasesTabView tabView;
  private final AppRequest app;
  private final ContentResolver resolver;
  private final AppReleasesSyncer syncer;
  private Subscription pending = Subscriptions.unsubscribed();

  public ReleasesTabPresenter(AppRequest app, ContentResolver resolver, AppReleasesSyncer syncer) {
    this.app = app;
    this.resolver = resolver;
    this.syncer = syncer;
  }

  /** Loads the app's releases, from the server when refresh is true, and shows the tab's track. */
  public void loadData(boolean refresh) {
    pending.unsubscribe();
    pending = Single.fromCallable(() -> read(refresh))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::show, error -> {
          Log.e("ReleasesTabPresenter", "Could not load releases", error);
          tabView.hideSections();
        });
  }

  @Override
  public void onRefresh() {
    loadData(true);
  }

  /**
   * One read at a time: a screen's tabs read the same releases, so the first fetch stores them for
   * the others.
   */
  private AppReleasesResponse read(boolean refresh) throws ProviderException {
    synchronized (ReleasesTabPresenter.class) {
      ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
      try {
        return (AppReleasesResponse) CrashesTabPresenter.Crashes.cachedOrSynced(client,
            new AppReleasesProviderClient(), syncer, app, refresh);
      } finally {
        client.close();
      }
    }
  }

  private void show(AppReleasesResponse response) {
    tabView.hideSections();
    tabView.clearItems();
    String track = ReleasesPagerAdapter.TRACKS[tabView.getPosition()];
    List<AppReleasesResponse.Release> releases = new ArrayList<>();
    for (AppReleasesResponse.Release release : response.releases) {
      if (release.track.equals(track)) {
        releases.add(release);
      }
    }
    if (releases.isEmpty()) {
      tabView.showEmptyState();
      return;
    }
    releases.sort((a, b) -> Long.compare(b.releaseTimeMillis, a.releaseTimeMillis));
    AppReleasesResponse.Release latest = releases.get(0);
    if (latest.status == DRAFT) {
      tabView.showDraftState();
    } else if (latest.status == HALTED) {
      tabView.showHaltedState();
    } else {
      tabView.showActiveState();
    }
    if (latest.status == IN_PROGRESS && latest.userFraction < 1) {
      tabView.addCanaryOverview(new CanaryOverviewData(releases.size(), latest.releaseTimeMillis,
          latest.userFraction));
    } else {
      tabView.addApkOverview(new ApkOverviewData(releases.size(), latest.releaseTimeMillis));
    }
    for (AppReleasesResponse.Release release : releases) {
      tabView.addApkDetail(new ApkDetailData(release.versionName, release.versionCode,
          release.apiLevel, release.releaseTimeMillis));
    }
  }
}
