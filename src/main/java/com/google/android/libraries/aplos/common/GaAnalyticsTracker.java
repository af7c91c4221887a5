package com.google.android.libraries.aplos.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BaseChart;
import unnamed.BooleanParser;
import unnamed.ChartAnalyticsListener;
import unnamed.ChartSeries;
import unnamed.GoogleAnalytics;
import unnamed.HitBuilder;
import unnamed.HitTask;
import unnamed.MapSanitizer;
import unnamed.SeriesData;
import unnamed.Tracker;

/**
 * An implementation of {@link ChartAnalyticsListener} that reports chart events to Google
 * Analytics.
 */
class GaAnalyticsTracker implements ChartAnalyticsListener {
  /** Packages that report to the participating tracking id. */
  public static Set<String> trackedPackages = new HashSet<String>();

  /**
   * Each tracker instance owns its own sender, and so its own lazily created Tracker.
   */
  private HitSender hitSender = new HitSender();

  static {
    trackedPackages.add("com.google.android.apps.maps");
    trackedPackages.add("com.google.android.apps.genie.geniewidget");
    trackedPackages.add("com.google.android.apps.fitness");
    trackedPackages.add("com.google.android.apps.adwords");
    trackedPackages.add("com.google.android.apps.giant");
  }

  /** Sends chart events to Google Analytics. */
  public static final class HitSender {
    private Tracker tracker;

    protected HitSender() {
      tracker = null;
    }

    /**
     * Sends a hit to Google Analytics describing an operation of the given type.
     *
     * The GA category and action fields are filled in with {@code category} and {@code action}
     * respectively. The label is set only if {@code label} is not {@code null}, and the value only
     * if {@code sendValue} is set.
     */
    protected final void sendHit(Context context, String category, String action, String label,
        boolean sendValue, long value) {
      String packageName = context.getApplicationContext().getPackageName();

      // Create the tracker if it hasn't been created yet.
      if (tracker == null) {
        // The tracking id is chosen only once, from the package of the first hit. Later hits reuse
        // this tracker.
        boolean isParticipatingPackage = trackedPackages.contains(packageName);
        tracker = GoogleAnalytics.getInstance(context).newTracker(
            isParticipatingPackage ? "UA-XXXXXXXX-6" : "UA-XXXXXXXX-8");
        if (isParticipatingPackage) {
          tracker.set("&sf", Double.toString(1.0));
        }
      }

      // This is set again on every hit, not just when the tracker is created.
      tracker.set("&cd", packageName);

      HitBuilder customHit = new HitBuilder(category, action);
      if (label != null) {
        customHit.setLabel(label);
      }
      if (sendValue) {
        customHit.setValue(value);
      }

      // Merge the tracker's parameters into the hit and hand it over for sending.
      Tracker hitTracker = tracker;
      Map<String, String> hit = customHit.build();
      // The hit time is taken before the opt-out and validation checks, which can still drop the
      // hit.
      long hitTime = hitTracker.e.c.a();
      if (hitTracker.e.d().c) {
        hitTracker.b("AppOptOut is set to true. Not sending Google Analytics hit");
        return;
      }
      boolean dryRun = hitTracker.e.d().b;
      Map<String, String> hitParams = new HashMap<>();
      Tracker.a(hitTracker.a, hitParams);
      Tracker.a(hit, hitParams);
      boolean useSecure = BooleanParser.parse(hitTracker.a.get("useSecure"), true);
      Map<String, String> pendingParams = hitTracker.b;
      MapSanitizer.validate(hitParams);
      if (pendingParams != null) {
        for (Map.Entry<String, String> entry : pendingParams.entrySet()) {
          String key = Tracker.a(entry);
          // Pending entries only fill keys that the tracker and hit parameters left unset.
          if (key != null && !hitParams.containsKey(key)) {
            hitParams.put(key, entry.getValue());
          }
        }
      }
      // Pending parameters apply to a single hit and are discarded once merged.
      hitTracker.b.clear();
      String hitType = hitParams.get("t");
      // Hits without a hit type or tracking id are reported and dropped rather than sent.
      if (TextUtils.isEmpty(hitType)) {
        hitTracker.e.a().a(hitParams, "Missing hit type parameter");
        return;
      }
      String trackingId = hitParams.get("tid");
      if (TextUtils.isEmpty(trackingId)) {
        hitTracker.e.a().a(hitParams, "Missing tracking id parameter");
        return;
      }
      synchronized (hitTracker) {
        // Count screen views in the "&a" parameter, wrapping back to 1.
        if ("screenview".equalsIgnoreCase(hitType) || "pageview".equalsIgnoreCase(hitType)
            || "appview".equalsIgnoreCase(hitType) || TextUtils.isEmpty(hitType)) {
          // This requires "&a" to already hold an integer string. The read, increment and write
          // run under the tracker lock so that concurrent hits don't lose counts. For example,
          // "2147483646" becomes 2147483647, which is at the limit, so 1 is stored.
          int hitCount = Integer.parseInt(hitTracker.a.get("&a")) + 1;
          int nextHitCount = hitCount >= Integer.MAX_VALUE ? 1 : hitCount;
          hitTracker.a.put("&a", Integer.toString(nextHitCount));
        }
      }
      hitTracker.e.b().a(
          new HitTask(hitTracker, hitParams, false, hitType, hitTime, dryRun, useSecure, trackingId));
    }
  }

  @Override
  public final <T, D> void onDraw(
      BaseChart<T, D> chart, List<SeriesData<T, D>> formattedDataSet, boolean isUpdate) {
    // Join the labels of all series that have data.
    String seriesGroupLabel = null;
    // For example, an unnamed series on a chart class named LineChart, after a series named "A",
    // gives "A Default:LineChart".
    String defaultLabel = "Default:" + chart.getClass().getSimpleName();
    int totalSeriesLabels = 0;
    for (SeriesData<T, D> series : formattedDataSet) {
      if (series.size() > 0) {
        totalSeriesLabels++;
        String seriesLabel =
            (series.name != null) ? series.name : defaultLabel;

        if (totalSeriesLabels == 1) {
          seriesGroupLabel = seriesLabel;
        } else {
          seriesGroupLabel += " " + seriesLabel;
        }
      }
    }

    // Use a placeholder label when no series has data.
    if (seriesGroupLabel == null) {
      seriesGroupLabel = "_NONE_";
    }

    int totalDataPoints = 0;
    for (SeriesData<T, D> series : formattedDataSet) {
      totalDataPoints += series.size();
    }

    int totalDataSeries = 0;
    for (ChartSeries<T, D> chartSeries : Collections.unmodifiableList(chart.seriesList)) {
      totalDataSeries += chartSeries.getData().size();
    }

    // Don't log hit if there's no data on the chart.
    if (totalDataPoints == 0 && totalDataSeries == 0) {
      return;
    }

    String action;
    // isUpdate takes precedence. Otherwise the draw counts as initial only when the chart's series
    // hold no data.
    if (isUpdate) {
      action = "chartRedraw"; 
    } else if (totalDataSeries == 0) {
      action = "chartInitialDraw";
    } else {
      action = "chartUpdateDraw";
    }

    // Given sendHit's parameter order, the action string fills the GA category and the chart class
    // name fills the GA action.
    hitSender.sendHit(
        chart.getContext(),
        action,
        chart.getClass().getSimpleName(),
        seriesGroupLabel,
        true,
        (long) totalDataPoints);
  }

  @Override
  public final <T, D> void onGenerateChartDescription(BaseChart<T, D> chart) {
    hitSender.sendHit(
        chart.getContext(),
        "a11yGenerateChartDescription",
        chart.getClass().getSimpleName(),
        null,
        false,
        0);
  }

  @Override
  public final <T, D> void onActivateExploreMode(BaseChart<T, D> chart, int editCount) {
    // Send the explore mode activated event.
    hitSender.sendHit(
        chart.getContext(),
        "a11yActivateChartExploreMode",
        chart.getClass().getSimpleName(),
        null,
        true,
        editCount);
  }
}
