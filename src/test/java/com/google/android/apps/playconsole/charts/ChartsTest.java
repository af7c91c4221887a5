/*
 * Builds each chart view directly, lays it out at 480 by 320 and draws it into Recorder, a canvas
 * that logs texts, lines, arcs and rounded bars instead of painting, then checks that log. Data
 * comes from series, which spaces points a fixed step apart, starting from noon local time on a
 * fixed day. Touch tests send a single down event through touch and draw again to find the
 * selection label.
 */
package com.google.android.apps.playconsole.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.libraries.aplos.chart.common.legend.ImprovedLegend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ChartListener;
import unnamed.BaseChart;
import unnamed.DataPoint;
import unnamed.LegendHolder;
import unnamed.LegendItemsView;
import unnamed.LegendRenderer;
import unnamed.LegendView;
import unnamed.RevenueItem;
import unnamed.SeriesData;
import unnamed.SeriesEntry;

/** Each chart view draws the series it is given; the versions chart reports a touched point. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartsTest {
  /**
   * Charts are built against the plain Application set in the config.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /** Records what a view draws. */
  static final class Recorder extends Canvas {
    /**
     * Only the text itself is logged; its position and paint are ignored.
     */
    final List<String> texts = new ArrayList<>();
    /** x0, y0, x1, y1, colour of each line. */
    final List<float[]> lines = new ArrayList<>();
    /** start, sweep, colour of each arc. */
    final List<float[]> arcs = new ArrayList<>();
    /**
     * Each rect is copied so that later changes to the passed object cannot alter the log;
     * barColors keeps each bar's paint colour at the same index.
     */
    final List<RectF> bars = new ArrayList<>();
    final List<Integer> barColors = new ArrayList<>();

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
      texts.add(text);
    }

    @Override
    public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
      lines.add(new float[] {x0, y0, x1, y1, paint.getColor()});
    }

    @Override
    public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
      arcs.add(new float[] {start, sweep, paint.getColor()});
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
      bars.add(new RectF(rect));
      barColors.add(paint.getColor());
    }

    List<float[]> linesIn(int color) {
      List<float[]> result = new ArrayList<>();
      for (float[] line : lines) {
        if ((int) line[4] == color) {
          result.add(line);
        }
      }
      return result;
    }
  }

  /** Noon of March day + i, local time, for i in 0 until the count. */
  private static SeriesData series(String name, long stepMillis, double... values) {
    // Local time is used so that the dates the charts format fall on the day that is set.
    Calendar day = Calendar.getInstance();
    day.set(2024, Calendar.MARCH, 1, 12, 0, 0);
    day.set(Calendar.MILLISECOND, 0);
    DataPoint[] points = new DataPoint[values.length];
    for (int i = 0; i < values.length; i++) {
      points[i] = new DataPoint();
      // With the daily step of 86,400,000 ms, point i falls i days after the start; starting at
      // noon keeps a daylight-saving hour from pushing a point onto another day.
      points[i].timestampMillis = day.getTimeInMillis() + i * stepMillis;
      points[i].value = values[i];
    }
    return new SeriesData(name, points);
  }

  private static SeriesData daily(String name, double... values) {
    // 24 * 3600 * 1000 = 86,400,000 ms, and the L suffix keeps the product a long.
    return series(name, 24 * 3600 * 1000L, values);
  }

  private static Recorder render(View view) {
    // Exact specs force the same 480 by 320 layout on every render, so positions can be compared
    // between renders.
    view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 480, 320);
    Recorder canvas = new Recorder();
    view.draw(canvas);
    return canvas;
  }

  private static void touch(View view, float x, float y) {
    // Only a down event is sent, and the charts here report or label a point on it.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
  }

  @Test
  public void cardChartsDrawLinesWithDatesForDailyAndTimesForHourlyData() {
    CrashesChartAndroidView crashes = new CrashesChartAndroidView(context, null);
    crashes.setChartColor(Color.RED);
    crashes.labels = crashes.createLabels();
    crashes.setCrashesData(daily(crashes.getCrashesLegendLabel(), 10, 40, 20));
    Recorder canvas = render(crashes);

    List<float[]> lines = canvas.linesIn(Color.RED);
    // Three points make two segments in the series colour.
    assertEquals(2, lines.size());
    // Left to right, and the highest value (40) is drawn highest.
    assertTrue(lines.get(0)[0] < lines.get(0)[2] && lines.get(0)[2] == lines.get(1)[0]);
    // Screen y grows downward, so the peak value 40 ends the first segment with the smallest y.
    assertTrue(lines.get(0)[3] < lines.get(0)[1] && lines.get(0)[3] < lines.get(1)[3]);
    assertTrue(canvas.texts.containsAll(Arrays.asList("Crashes", "Mar 1", "Mar 3", "0", "40")));

    RevenueChartAndroidView revenue = new RevenueChartAndroidView(context, null);
    revenue.setRevenueData(series("Revenue", 3600 * 1000L, 5, 7));
    // Points an hour apart are labelled with times instead of dates.
    assertTrue(render(revenue).texts.containsAll(Arrays.asList("12:00", "13:00")));
  }

  @Test
  public void versionsChartMarksPinnedVersionsAndReportsTheTouchedPoint() {
    LineChartWithVersionsAndroidView chart = new LineChartWithVersionsAndroidView(context, null);
    SeriesData installs = daily("Installs", 100, 250, 180);
    LinkedHashMap<Long, String> versions = new LinkedHashMap<>();
    // Marks the version at the second point's x; the linked map keeps the versions in insertion
    // order.
    versions.put((long) installs.x(1), "2.1");
    chart.updateData(Arrays.asList(installs), versions);
    chart.enableDataPointSelection(chart);
    final List<SeriesEntry<DataPoint, Long>> reported = new ArrayList<>();
    chart.setChartClickListener(new ChartListener<DataPoint, Long>() {
      @Override
      public void onSelection(BaseChart<DataPoint, Long> source, SeriesEntry<DataPoint, Long> entry) {
        reported.add(entry);
      }
    });
    Recorder canvas = render(chart);
    assertTrue(canvas.texts.contains("2.1"));
    float versionX = chart.domainAxis.scale.apply(installs.x(1));
    // Exactly one grid-coloured line is vertical at the version's x: the version marker.
    assertEquals(1, canvas.linesIn(context.getColor(R.color.chart_grid_line)).stream()
        .filter(line -> line[0] == versionX && line[2] == versionX).count());

    // A touch 3 px right of the marker selects the second point, and the listener gets that very
    // datum and series, compared by identity.
    touch(chart, versionX + 3, 100);
    assertEquals(1, reported.size());
    assertTrue(reported.get(0).datum == installs.values[1]);
    assertTrue(reported.get(0).series.getData() == installs);
    List<String> texts = render(chart).texts;
    // The selection label is the last text drawn, the date followed by the value.
    String label = texts.get(texts.size() - 1);
    assertTrue(label, label.startsWith("Mar 2, 2024") && label.endsWith("250"));
  }

  @Test
  public void experimentsChartColoursEachVariantAndFollowsTheGranularity() {
    ListingExperimentsChartAndroidView chart = new ListingExperimentsChartAndroidView(context, null);
    chart.setExperimentData(
        Arrays.asList(daily("Current", 1, 2, 3), daily("Variant A", 3, 2, 1)), RevenueItem.DAILY);
    Recorder canvas = render(chart);
    // Each series gets one colour index, and the two indices differ.
    assertEquals(2, chart.colorIndices.size());
    assertTrue(chart.colorIndices.get(0) != chart.colorIndices.get(1).intValue());
    for (int color : chart.colorIndices) {
      // Each variant's three points make two segments in its own colour.
      assertEquals(2, canvas.linesIn(color).size());
    }
    assertTrue(canvas.texts.contains("Mar 1"));

    chart.setExperimentData(Arrays.asList(series("Current", 3600 * 1000L, 1, 2)), RevenueItem.HOURLY);
    assertTrue(render(chart).texts.contains("13:00"));
    try {
      // An unknown granularity is rejected with IllegalArgumentException.
      chart.setExperimentData(Arrays.asList(daily("Current", 1)), RevenueItem.UNKNOWN_GRANULARITY);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void ratingsCountChartDrawsFiveBarsAndLabelsTheTouchedOne() {
    RatingsCountChartAndroidView chart = new RatingsCountChartAndroidView(context);
    chart.setRatingsData(Arrays.asList(daily("1"), daily("2")));
    // Two empty series produce no bars.
    assertEquals(0, render(chart).bars.size());

    chart.setRatingsData(Arrays.asList(daily("1", 10), daily("2", 0), daily("3", 30),
        daily("4", 50), daily("5", 90)));
    Recorder canvas = render(chart);
    int[] colors = context.getResources().getIntArray(R.array.ratings_category_colors);
    List<RectF> bars = new ArrayList<>();
    for (int i = 0; i < canvas.bars.size(); i++) {
      // Light grey rects are skipped; the rest are the five bars, checked against the category
      // colours in order.
      if (canvas.barColors.get(i) != Color.LTGRAY) {
        bars.add(canvas.bars.get(i));
        assertEquals(colors[bars.size() - 1], (int) canvas.barColors.get(i));
      }
    }
    assertEquals(10, canvas.bars.size());
    assertEquals(5, bars.size());
    // Width grows with the count: 50 / 10 = 5 and 90 / 10 = 9 times the first bar, within 1 px.
    assertEquals(5 * bars.get(0).width(), bars.get(3).width(), 1);
    assertEquals(9 * bars.get(0).width(), bars.get(4).width(), 1);
    // The first category's bar lies wholly above the second's, so categories go downward.
    assertTrue(bars.get(0).bottom <= bars.get(1).top);
    // The axis runs from 0 to 100, and a bar's value is drawn only once that bar is touched.
    assertTrue(canvas.texts.containsAll(Arrays.asList("1 \u2605", "5 \u2605", "0", "100")));
    assertFalse(canvas.texts.contains("90"));

    touch(chart, bars.get(4).left + 1, bars.get(4).centerY());
    assertTrue(render(chart).texts.contains("90"));
    chart.setPlaceholderMode(true);
    // In placeholder mode the drawn text includes 10,000.00 instead of the real counts.
    assertTrue(render(chart).texts.contains("10,000.00"));
  }

  @Test
  public void crashesDonutDrawsSlicesAndFillsItsLegend() {
    CrashesDonutChartAndroidView chart = new CrashesDonutChartAndroidView(context, null);
    // Attached as the crash details screen attaches it.
    ImprovedLegend<DataPoint, String> legend = new ImprovedLegend<>(context);
    chart.legend = legend;
    legend.legendRenderer = new LegendRenderer<DataPoint, String>(context)
        .setColumnCount(1).setRowCount(1).setMaxItems(-1);
    legend.legendHolder = new LegendHolder<DataPoint, String>(
        new CrashesDonutChartAndroidView.SliceLabelRenderer(context)).build();
    legend.legendView = new LegendView<>(context, null);
    legend.legendItemsView = new LegendItemsView<>(context);
    chart.addComponent(legend);

    SeriesData crashes = daily("Crashes", 3, 1);
    crashes.labels = Arrays.asList("Android 14", "Android 13");
    chart.setDonutData(crashes);
    chart.setTotalCount(4);
    Recorder canvas = render(chart);

    // There are three arcs: a full 360 degree ring drawn first, then one slice for each value, in
    // a 3 to 1 ratio.
    assertEquals(3, canvas.arcs.size());
    assertEquals(360, canvas.arcs.get(0)[1], 0);
    assertEquals(3, canvas.arcs.get(1)[1] / canvas.arcs.get(2)[1], 0.1);
    assertTrue(canvas.texts.containsAll(Arrays.asList("4", "crashes", "4 crashes in all")));
    // The content description gives the total set through setTotalCount.
    assertEquals("4 crashes", chart.getContentDescription());

    ViewGroup rows = legend.legendItemsView;
    assertTrue(legend.legendView.getParent() == legend);
    assertEquals(2, rows.getChildCount());
    // Each legend row holds a colour swatch at child 0, then the label, the count and the share; 3
    // of 4 is 75%.
    assertEquals(Arrays.asList("Android 14", "3", "75%"), texts((ViewGroup) rows.getChildAt(0)));
    assertEquals(Arrays.asList("Android 13", "1", "25%"), texts((ViewGroup) rows.getChildAt(1)));
    // The first row's swatch has the same colour as the first slice.
    assertEquals((int) canvas.arcs.get(1)[2],
        ((android.graphics.drawable.ColorDrawable) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)
            .getBackground()).getColor());
  }

  private static List<String> texts(ViewGroup row) {
    List<String> texts = new ArrayList<>();
    // Starting at 1 skips the swatch.
    for (int i = 1; i < row.getChildCount(); i++) {
      texts.add(((TextView) row.getChildAt(i)).getText().toString());
    }
    return texts;
  }
}
