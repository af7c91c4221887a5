/*
 * Hands out auth tokens per user, so concurrent callers for the same user id share one AuthApi
 * request. fetchToken does its cache lookup at subscription time under a lock on the map. It
 * either returns the stored Single or builds one that wraps failures in TokenException, evicts
 * itself on error and replays its result to later subscribers. invalidateToken drops the entry and
 * tells AuthApi to invalidate the token, so the next fetch starts a new request.
 */
package com.google.android.apps.playconsole.auth;

import com.google.android.apps.playconsole.google.AuthApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

import unnamed.GaiaUser;
import unnamed.TokenException;

public final class CachingTokenFetcher implements TokenFetcher {
  // One shared token request per user id, reused until the token is invalidated.
  final Map<String, Single<String>> tokenCache;
  final AuthApi authApi;

  public CachingTokenFetcher(AuthApi authApi) {
    this.authApi = authApi;
    tokenCache = new HashMap<>();
  }

  @Override
  public final Single<String> fetchToken(GaiaUser user) {
    CachingTokenFetcher fetcher = this;
    // defer repeats the lookup on each subscription rather than when fetchToken is called, so a
    // Single obtained before invalidateToken still picks up the fresh entry.
    return Single.defer(new Callable<Single<String>>() {
      @Override
      public final Single<String> call() throws Exception {
        Single<String> token;
        synchronized (fetcher.tokenCache) {
            token = fetcher.tokenCache.get(user.id);
            if (token == null) {
              token = fetcher.authApi.requestToken(user).toObservable()
                      .onErrorResumeNext(CachingTokenFetcher.errorHandler)
                      .doOnError(new Action1<Throwable>() {
                        @Override
                        public final void call(Throwable throwable) {
                          synchronized (fetcher.tokenCache) {
                            // Removing the failed entry lets the next fetch retry instead of
                            // replaying the cached error.
                            fetcher.tokenCache.remove(user.id);
                          }
                        }
                      }).cache()
                  .toSingle();
              fetcher.tokenCache.put(user.id, token);
            }
            return token;
          }
      }
    });
  }

  @Override
  public final void invalidateToken(GaiaUser user, String token) {
    synchronized (tokenCache) {
          tokenCache.remove(user.id);
          authApi.invalidateToken(token);
        }
  }

  static final Func1<Throwable, Observable<String>> errorHandler =
          new Func1<Throwable, Observable<String>>() {
            @Override
            public final Observable<String> call(Throwable throwable) {
              return Observable.error(new TokenException(throwable));
            }
          };
}
