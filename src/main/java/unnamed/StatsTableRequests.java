package unnamed;

import com.google.android.apps.playconsole.base.Flags;

import rx.Observable;
import rx.functions.Func1;

/** The statistics tables the sync fetches for an app: all metrics' totals over the days synced. */
public final class StatsTableRequests {
  private StatsTableRequests() {}

  public static Func1<AppRequest, Observable<StatsRequest>> fromFlags(Flags flags) {
    return request -> StatsRequest.lastDays(request, flags, false);
  }
}
