package unnamed;

import com.google.android.apps.playconsole.base.Flags;

import rx.Observable;
import rx.functions.Func1;

/** The statistics series the sync fetches for an app: each metric, day by day. */
public final class StatsSeriesRequests {
  private StatsSeriesRequests() {}

  public static Func1<AppRequest, Observable<StatsRequest>> fromFlags(Flags flags) {
    return request -> StatsRequest.lastDays(request, flags, true);
  }
}
