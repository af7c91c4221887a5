package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Intent;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.net.RemoteNotificationPrefsService;
import com.google.android.apps.playconsole.provider.client.DeveloperProviderClient;
import com.google.android.apps.playconsole.provider.client.NotificationPrefsProviderClient;

import java.util.Objects;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presents the notification settings of one developer account: its title, and cards for the
 * preferences the server holds, read first from the store. Each change is sent to the server,
 * whose answer is stored and shown; a failed change shows the preferences as they were.
 */
public final class SettingsPresenter implements android.view.View.OnClickListener {
  /** The settings screen, as the presenter drives it. */
  public interface View {
    void setOptOutVisible(boolean visible);

    void setCards(SettingsCardData firstCardData, SettingsCardData[] otherCardsData,
        android.view.View.OnClickListener appPrefsActionListener);

    void setDeveloperAccount(String account);
  }

  public View view;
  /** The user and developer account whose settings these are. */
  public final PinnedAppRequest queryKey;
  public final DataSource dataSource;
  public final Scheduler workScheduler = Schedulers.io();
  /** Which apps notify. */
  public final SettingsCardData firstCardData;
  /** Notifications on or off, new reviews by star, and the opt-out card. */
  public final SettingsCardData[] otherCardsData;
  /** The opt-out card: no preference of this program's is one, so it has no setting and hides. */
  public final SettingsCardPresenter optOutState;
  /** The preferences shown; null until read. */
  NotificationPrefs prefs;
  private final ContentResolver resolver;
  private final RemoteNotificationPrefsService service;

  public SettingsPresenter(PinnedAppRequest queryKey, ContentResolver resolver,
      RemoteNotificationPrefsService service, Clock clock) {
    this.queryKey = queryKey;
    this.resolver = resolver;
    this.service = service;
    this.dataSource = new DataSource(resolver, clock);
    firstCardData = new SettingsCardData(0, new SettingsCardPresenter(this, 1, null, null, null));
    optOutState = new SettingsCardPresenter(this, 0, null, null, null);
    otherCardsData = new SettingsCardData[] {
        new SettingsCardData(R.string.settings_notifications_title, new SettingsCardPresenter(
            this, 0, prefs -> prefs.enabled, (prefs, on) -> prefs.enabled = on, null)),
        new SettingsCardData(R.string.settings_new_reviews_title, new SettingsCardPresenter(
            this, 0, prefs -> prefs.reviewStars.length > 0,
            (prefs, on) -> prefs.reviewStars = on ? ReviewSettings.ALL : new int[0],
            new ReviewSettings(this))),
        new SettingsCardData(0, optOutState)};
  }

  /** Shows the stored preferences, then asks the server for its own. */
  public void refresh() {
    Single.fromCallable(() -> {
      ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
      try {
        return ((TimedResult<NotificationPrefs>)
            new NotificationPrefsProviderClient().read(client, queryKey, 0)).value;
      } finally {
        client.close();
      }
    })
        .subscribeOn(workScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(stored -> {
          if (stored != null) {
            show(stored);
          }
        })
        .flatMap(stored -> send(new NotificationPrefs()))
        .subscribe(this::show, error -> { });
  }

  /** Shows the preferences with the change made at once, and sends them to the server. */
  void update(Action1<NotificationPrefs> change) {
    NotificationPrefs changed = new NotificationPrefs();
    if (prefs != null) {
      changed.enabled = prefs.enabled;
      changed.reviewStars = prefs.reviewStars;
      changed.appGroup = prefs.appGroup;
    }
    changed.hasEnabled = true;
    change.call(changed);
    NotificationPrefs shown = prefs;
    show(changed);
    send(changed).subscribe(this::show, error -> show(shown));
  }

  /** Opens the device's notification settings of this program. */
  @Override
  public void onClick(android.view.View button) {
    button.getContext().startActivity(
        new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(
            android.provider.Settings.EXTRA_APP_PACKAGE, button.getContext().getPackageName()));
  }

  /** Sends the preferences (none set asks only), and stores the server's answer. */
  private Single<NotificationPrefs> send(NotificationPrefs sent) {
    return service
        .getNotificationPrefs(queryKey.account, queryKey.accountId, sent, 0)
        .map(response -> {
          ContentProviderClient client =
              resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
          try {
            new NotificationPrefsProviderClient().write(client, queryKey, response);
          } catch (ProviderException e) {
            throw Exceptions.propagate(e);
          } finally {
            client.close();
          }
          return response.data.prefs;
        })
        .subscribeOn(workScheduler)
        .observeOn(AndroidSchedulers.mainThread());
  }

  private void show(NotificationPrefs shown) {
    prefs = shown;
    firstCardData.presenter.show(shown);
    for (SettingsCardData card : otherCardsData) {
      card.presenter.show(shown);
    }
  }

  /** Reads the title of the developer account from the store. */
  public static final class DataSource {
    private final ContentResolver resolver;
    private final Clock clock;

    DataSource(ContentResolver resolver, Clock clock) {
      this.resolver = resolver;
      this.clock = clock;
    }

    /** The account's stored title; none when it isn't stored, or when stale and fresh is asked. */
    public Observable<String> query(PinnedAppRequest key, boolean fresh) {
      return Observable.fromCallable(() -> {
        ContentProviderClient client = resolver.acquireContentProviderClient(ProviderUtils.BASE_URI);
        try {
          DeveloperEntry[] developers = ((TimedResult<DeveloperEntry[]>) new DeveloperProviderClient()
              .read(client, key.account, fresh ? clock.now() : 0)).value;
          for (DeveloperEntry developer : developers == null ? new DeveloperEntry[0] : developers) {
            if (developer.id == key.accountId) {
              return developer.title;
            }
          }
          return null;
        } finally {
          client.close();
        }
      }).filter(Objects::nonNull);
    }
  }
}
