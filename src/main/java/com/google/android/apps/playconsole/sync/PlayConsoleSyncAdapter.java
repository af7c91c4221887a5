/*
 * Runs a background sync of Play Console data for one account as a chain of RxJava streams joined
 * by ReplaySubjects. The account yields developers, each developer yields pinned and managed app
 * id batches, appSyncer fetches each batch, and each resulting app fans out to five chains: stats
 * series, stats tables, reviews, ratings and releases. Fetch steps check shouldSkipSync before
 * starting, so a cancel or a metered network stops new fetches while running ones finish. Errors
 * are recorded in the SyncResult and, inside each step, replaced by an empty stream, so one
 * failing item does not end the others.
 */
package com.google.android.apps.playconsole.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.PeriodicSync;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.google.AuthApi;
import com.google.android.libraries.social.images.LegacyDownloader;
import com.google.protobuf.nano.MessageNano;

import it.unimi.dsi.fastutil.longs.LongArrayList;
import it.unimi.dsi.fastutil.longs.LongList;

import java.util.Arrays;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

import unnamed.GaiaUser;
import unnamed.AppIdList;
import unnamed.AppRequest;
import unnamed.AppRequestBatch;
import unnamed.AuthException;
import unnamed.Combiner;
import unnamed.DeveloperEntry;
import unnamed.DeveloperAccountsResponse;
import unnamed.LoggerFactory;
import unnamed.AppIdsResponse;
import unnamed.NetworkException;
import unnamed.PinnedAppRequest;
import unnamed.ProviderException;
import unnamed.FlagReader;
import unnamed.ProviderRequest;
import unnamed.ReviewsRequest;
import unnamed.StatsSeriesRequests;
import unnamed.StatsTableRequests;

public final class PlayConsoleSyncAdapter extends AbstractThreadedSyncAdapter {
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PlayConsoleSyncAdapter.class);

  public DeveloperListSyncer developerSyncer;

  public Flags flags;

  public ManagedAppIdsSyncer managedAppIdsSyncer;

  public PinnedAppsSyncer pinnedAppsSyncer;

  public AppSyncer appSyncer;

  public StatsSeriesSyncer statsSeriesSyncer;

  public StatsTableSyncer statsTableSyncer;

  public ReviewsSyncer reviewsSyncer;

  public RatingsSyncer ratingsSyncer;

  public AppReleasesSyncer appReleasesSyncer;

  public AuthApi authApi;

  /**
   * Whether the network is metered, as SyncService last saw it; assumed until it tells. While true,
   * shouldSkipSync skips when the metered-sync setting is off, and onPerformSync caps how many apps
   * reach the per-app chains.
   */
  volatile boolean metered;

  /** Whether the device runs on battery, as SyncService last saw it. */
  volatile boolean unplugged;

  /**
   * Starts true from the constructor. onPerformSync clears it and onSyncCanceled sets it again. It
   * is volatile so that a cancel set on another thread is seen by later shouldSkipSync checks.
   */
  private volatile boolean cancelled;

  /**
   * Turns an account's developer list into one PinnedAppRequest per entry, pairing the account's
   * GaiaUser with the entry id. An empty list emits nothing.
   */
  private static final Combiner appsCombiner =
      new Combiner() {
        @Override
        public final Object combine(Object l, Object A) {
          return Observable.from(((DeveloperAccountsResponse) A).developers).map(PlayConsoleSyncAdapter.releaseRequestMapper((GaiaUser) l));
        }
      };

  /**
   * Makes a developer's pinned id list into one batch, or into nothing when the list is empty, so
   * appSyncer never gets a batch with no apps.
   */
  static final Combiner releaseIdsCombiner =
      new Combiner() {
        @Override
        public final Object combine(Object arg, Object A) {
          PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) arg;
          AppIdList pinnedApps = (AppIdList) A;
          LongList appIdsToDownload = LongArrayList.wrap(pinnedApps.appIds);
          if (appIdsToDownload.isEmpty()) {
            return Observable.empty();
          }
          return Observable.just(new AppRequestBatch(pinnedAppRequest, appIdsToDownload.toLongArray()));
        }
      };

  /**
   * Keeps only the first playconsole.max_apps_to_sync managed ids, which default to 10. With 25
   * ids and no override, the first 10 form the batch; with 4 ids, all 4 do. It is not static
   * because it reads the injected flags.
   */
  final Combiner appIdsLimiter =
      new Combiner() {
        @Override
        public final Object combine(Object arg, Object A) {
          PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) arg;
          AppIdsResponse managedAppIds = (AppIdsResponse) A;
          if (managedAppIds.appIds.length == 0) {
            return Observable.empty();
          }
          return Observable.just(
              new AppRequestBatch(
                  pinnedAppRequest,
                  Arrays.copyOf(
                      managedAppIds.appIds,
                      Math.min(
                          managedAppIds.appIds.length,
                          FlagReader.getInt(
                              flags.contentResolver, "playconsole.max_apps_to_sync", 10)))));
        }
      };

  /**
   * Ignores appSyncer's response and re-emits the batch it was given through Observable.from, one
   * item per element; these become the app keys of the five chains.
   */
  private static final Combiner releaseUnwrapper =
      new Combiner() {
        @Override
        public final Object combine(Object baseRequest, Object unusedResponse) {
          return Observable.from((AppRequestBatch) baseRequest);
        }
      };

  /**
   * Because cancelled starts true, any shouldSkipSync check made before onPerformSync clears it
   * skips.
   */
  public PlayConsoleSyncAdapter(Context context, boolean autoInitialize) {
    super(context, true);
    this.metered = true;
    this.cancelled = true;
    LegacyDownloader.inject(this);
  }

  /**
   * True once cancelled, or when metered background sync is off (the setting defaults to true) on a
   * metered network.
   */
  final boolean shouldSkipSync() {
    return cancelled
        || (!FlagReader.getBoolean(flags.contentResolver, "playconsole.enable_metered_background_sync", true)
        && metered);
  }

  @Override
  public final void onPerformSync(Account account, Bundle unusedExtras,
      String authority, ContentProviderClient provider, SyncResult result) {
    // With background sync off, every periodic sync for this account and authority is removed so
    // it is no longer scheduled, and nothing is fetched.
    if (!flags.isBackgroundSyncEnabled()) {
      for (PeriodicSync sync : ContentResolver.getPeriodicSyncs(account, authority)) {
        ContentResolver.removePeriodicSync(account, authority, sync.extras);
      }
      return;
    }

    cancelled = false;
    // delayUntil is in seconds. With a clock of 5,000,000 ms and a 600 s retry delay, it becomes
    // 5,600.
    if (shouldSkipSync()) {
      result.delayUntil =
          System.currentTimeMillis() / 1000 + flags.getDelayRetrySecondsBackgroundSync();
      return;
    }
    log.isLoggable(4);
    String str = "Syncing for ";
    String valueOf = String.valueOf(account.name);
    if (valueOf.length() != 0) {
      str.concat(valueOf);
    } else {
      new String(str);
    }

    Action1<Throwable> errHandler = createErrorHandler(result);
    // Each ReplaySubject caches what it receives, so a subscriber attached later still gets every
    // item and the terminal event. This covers a stage wired after the account request has already
    // started, and the five chains on releasesGotObservable.
    ReplaySubject developersObservable = ReplaySubject.create();
    ReplaySubject pinnedDevelopersObservable = ReplaySubject.create();
    ReplaySubject developersGotObservable = ReplaySubject.create();
    ReplaySubject releasesGotObservable = ReplaySubject.create();
    Observable developersAndAppReleasesObservable = releasesGotObservable;
    // On a metered network with a positive cap, only that many app results reach the five per-app
    // chains below. appSyncer still sees every batch.
    if (metered && flags.getMaxMeteredAppsBackgroundSync() > 0) {
      // With a cap of 3 and 8 apps, the first 3 app results enter each chain, and take then
      // unsubscribes that chain.
      developersAndAppReleasesObservable = releasesGotObservable.take(flags.getMaxMeteredAppsBackgroundSync());
    }

    // The account request's completion or error flows on through every later subject.
    authApi.getAccountRequest(GaiaUser.of(account)).toObservable().subscribe((Observer) developersObservable);

    developersObservable
        .flatMap(
            createSyncStep(
                provider,
                developerSyncer,
                appsCombiner,
                errHandler))
        .subscribe((Observer) pinnedDevelopersObservable);

    // The pinned step is FetchAppIdBatches, which builds app id batches from the pinned
    // and managed lists.
    pinnedDevelopersObservable
        .flatMap(new FetchAppIdBatches(this, provider, errHandler))
        .subscribe((Observer) developersGotObservable);

    developersGotObservable
        .flatMap(
            createSyncStep(
                provider,
                appSyncer,
                releaseUnwrapper,
                errHandler))
        .subscribe((Observer) releasesGotObservable);


    // Each of the five subscriptions gets its own error handler for errors that escape the chain,
    // such as an account request failure passed down. All of them write to the same SyncResult,
    // and the emitted app keys are discarded.
    developersAndAppReleasesObservable
            .flatMap(createChain(provider, StatsSeriesRequests.fromFlags(flags), statsSeriesSyncer, errHandler))
            .subscribe(Actions.empty(), createErrorHandler(result));


    developersAndAppReleasesObservable
            .flatMap(createChain(provider, StatsTableRequests.fromFlags(flags), statsTableSyncer, errHandler))
            .subscribe(Actions.empty(), createErrorHandler(result));

    // The reviews chain turns each app into one ReviewsRequest sized by the reviews-to-sync flag.
    developersAndAppReleasesObservable
            .flatMap(createChain(provider, new WrapInReviewsRequest(this), reviewsSyncer, errHandler))
            .subscribe(Actions.empty(), createErrorHandler(result));

    developersAndAppReleasesObservable
            .flatMap(
                createChain(
                    provider,
                    new EmitRequestUnchanged(),
                    ratingsSyncer,
                    errHandler))
            .subscribe(Actions.empty(), createErrorHandler(result));

    developersAndAppReleasesObservable
        .flatMap(
            createChain(
                provider,
                new EmitRequestUnchanged(),
                appReleasesSyncer,
                errHandler))
        .subscribe(Actions.empty(), createErrorHandler(result));
  }

  @Override
  public final void onSyncCanceled() {
    // This only sets the flag. Fetches already subscribed still finish, but later checks in
    // createSyncStep, FetchAppIdBatches and CancelGate return empty streams.
    cancelled = true;
  }

  static Func1 combineWith(Object key, Combiner combiner) {
    return new CombineWithKey(combiner, key);
  }

  /**
   * Builds a stage's per-item function. Unless the sync is skipped, it fetches the item with
   * syncer and passes the response data and the item to combiner to get the next stage's items. On
   * error it reports through errHandler and substitutes an empty stream.
   */
  private final <K1, V, K2> Func1 createSyncStep(
      final ContentProviderClient provider,
      final Syncer<K1, V> syncer,
      final Combiner combiner,
      final Action1<Throwable> errHandler) {
    return new Func1() {
        @Override
        public final Object call(Object arg) {
          return shouldSkipSync() ? Observable.empty()
              : syncer
                  .fetch(provider, (K1) arg)
                  .flatMapObservable(PlayConsoleSyncAdapter.combineWith(arg, combiner))
                  .doOnError((Action1) errHandler)
                  .onErrorResumeNext(Observable.empty());
        }
    };
  }

  /**
   * Builds a per-app chain that re-emits the app after all of its sub-requests have been fetched.
   */
  private final <K, KSub, V extends MessageNano> ChainedSyncFunc<K> createChain(
      final ContentProviderClient provider, Func1<K, Observable<KSub>> func,
      Syncer<KSub, V> syncer, Action1<Throwable> errHandler) {
    return new ChainedSyncFunc<>(this, func, provider, syncer, errHandler);
  }

  static <K, V extends MessageNano> SingleSyncFunc<K> createSyncFunc(
      ContentProviderClient provider, Syncer<K, V> syncer, Action1<Throwable> errHandler) {
    return new SingleSyncFunc<>(syncer, provider, errHandler);
  }

  static Func1<DeveloperEntry, PinnedAppRequest> releaseRequestMapper(GaiaUser developer) {
    return new Func1() {
      @Override
      public final Object call(Object baseRequest) {
        return new PinnedAppRequest(developer, ((DeveloperEntry) baseRequest).id);
      }
    };
  }

  /**
   * Fetches once per call. The result is dropped, so callers only wait for
   * completion. Errors go to errorHandler.
   */
  static class SingleSyncFunc<K> implements Func1 {
    final Syncer syncer;
    final ContentProviderClient client;
    final Action1 errorHandler;

    SingleSyncFunc(Syncer syncer, ContentProviderClient client, Action1 errorHandler) {
      this.syncer = syncer;
      this.client = client;
      this.errorHandler = errorHandler;
    }

    /**
     * The stream never emits or errors, so the flatMap in ChainedSyncFunc only waits for the
     * fetches to end.
     */
    public Observable<?> fetchOne(K arg) {
      return syncer.fetch(this.client, (K) arg).toObservable()
          .doOnError(errorHandler)
          .onErrorResumeNext(Observable.empty())
          .ignoreElements();
    }

    @Override
    public Object call(Object arg) {
      return fetchOne((K) arg);
    }
  }

  /**
   * Expands an app into sub-requests with func and gates each one on shouldSkipSync. It fetches
   * each with syncer, then emits the app itself.
   */
  static class ChainedSyncFunc<K> implements Func1 {
    final PlayConsoleSyncAdapter outer;
    final Func1 func;
    final ContentProviderClient client;
    final Syncer syncer;
    final Action1 errorHandler;

    ChainedSyncFunc(PlayConsoleSyncAdapter outer, Func1 func, ContentProviderClient client,
        Syncer syncer, Action1 errorHandler) {
      this.outer = outer;
      this.func = func;
      this.client = client;
      this.syncer = syncer;
      this.errorHandler = errorHandler;
    }

    public Observable<K> chain(K arg) {
      Observable things = (Observable) func.call(arg);
      PlayConsoleSyncAdapter adapter = outer;
      Completable completable = Completable.fromObservable(
          things
              .flatMap(new CancelGate(adapter))
              .flatMap(PlayConsoleSyncAdapter.createSyncFunc(client, syncer, errorHandler)));
      Observable argObservable = Observable.just(arg);
      Observable completionObservable = completable.toObservable();
      // delaySubscription holds back Observable.just(arg) until every sub-fetch completes. Because
      // SingleSyncFunc swallows fetch errors, the app is still emitted when some of them fail.
      return argObservable.delaySubscription(completionObservable);
    }

    @Override
    public Object call(Object arg) {
      return chain((K) arg);
    }
  }

  /**
   * AuthException counts an auth failure, ProviderException marks a database error,
   * NetworkException counts an I/O failure, and any other error only sets the delay. Each error
   * resets delayUntil to now plus the retry delay.
   */
  private final Action1<Throwable> createErrorHandler(final SyncResult result) {
    return new Action1() {
      @Override
      public final void call(Object arg) {
        Throwable error = (Throwable) arg;
        if (error instanceof AuthException) {
          ++result.stats.numAuthExceptions;
        } else if (error instanceof ProviderException) {
          result.databaseError = true;
        } else if (error instanceof NetworkException) {
          ++result.stats.numIoExceptions;
        }

        result.delayUntil =
            System.currentTimeMillis() / 1000 + flags.getDelayRetrySecondsBackgroundSync();
      }
    };
  }

  /**
   * Used for ratings and releases: the app key itself is the only sub-request.
   */
  private static final class EmitRequestUnchanged implements Func1 {
    @Override
    public final Object call(Object arg) {
      return Observable.just(arg);
    }
  }

  /**
   * Once shouldSkipSync is true, the chain's remaining sub-requests are dropped.
   */
  private static final class CancelGate implements Func1 {
    private PlayConsoleSyncAdapter adapter;

    CancelGate(PlayConsoleSyncAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public final Object call(Object arg) {
      return adapter.shouldSkipSync() ? Observable.empty() : Observable.just(arg);
    }
  }

  /**
   * Unwraps a fetched ProviderRequest's data and passes it, with the bound key, to the combiner.
   * The combiner's Observable is the result.
   */
  private static final class CombineWithKey implements Func1 {
    private Combiner combiner;
    private Object arg;

    CombineWithKey(Combiner combiner, Object arg) {
      this.combiner = combiner;
      this.arg = arg;
    }

    @Override
    public final Object call(Object responseData) {
      ProviderRequest providerRequest = (ProviderRequest) responseData;
      return (Observable) combiner.combine(arg, providerRequest.data);
    }
  }

  private static final class WrapInReviewsRequest implements Func1 {
    private PlayConsoleSyncAdapter adapter;

    WrapInReviewsRequest(PlayConsoleSyncAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public final Object call(Object arg) {
      AppRequest request = (AppRequest) arg;
      return Observable.just(new ReviewsRequest(request, adapter.flags.getReviewsToSync()));
    }
  }

  private static final class FetchAppIdBatches implements Func1 {
    private PlayConsoleSyncAdapter adapter;
    private ContentProviderClient client;
    private Action1 errorHandler;

    FetchAppIdBatches(PlayConsoleSyncAdapter adapter, ContentProviderClient client, Action1 errorHandler) {
      this.adapter = adapter;
      this.client = client;
      this.errorHandler = errorHandler;
    }

    @Override
    public final Object call(Object arg) {
      PinnedAppRequest pinnedAppRequest = (PinnedAppRequest) arg;
      // concatWith subscribes to the managed fetch only after the pinned side completes, so the
      // pinned batch comes first. An error on either side is reported and ends this developer's
      // stream, so a pinned failure also skips the managed fetch. An id found in both lists lands
      // in both batches.
      return adapter.shouldSkipSync() ? Observable.empty()
          : adapter.pinnedAppsSyncer.fetch(client, pinnedAppRequest).toObservable()
            .flatMap(
              new CombineWithKey(
                PlayConsoleSyncAdapter.releaseIdsCombiner,
                pinnedAppRequest))
            .concatWith(adapter.managedAppIdsSyncer.fetch(client, pinnedAppRequest)
                .flatMapObservable(new CombineWithKey(
                  adapter.appIdsLimiter,
                  pinnedAppRequest))).doOnError(errorHandler)
            .onErrorResumeNext(Observable.empty());
    }
  }
}
