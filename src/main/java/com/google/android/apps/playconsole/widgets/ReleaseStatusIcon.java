/*
 * Shows either a colored status icon or a donut chart for a release; both are inflated and only
 * their visibility is toggled. setRelease derives a color, a rollout fraction, the status and a
 * loading flag, and hands them to showStatus. showStatus has three cases. Loading shows the icon
 * with a frame color; a partial rollout shows the donut with the completed share as centered text;
 * any other status shows the icon filled with the status color.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.google.android.apps.playconsole.R;

import java.text.NumberFormat;

import unnamed.ChartData;
import unnamed.ColorStateLists;
import unnamed.FrozenList;
import unnamed.GradientColors;
import unnamed.Release;
import unnamed.ReleaseModel;
import unnamed.ReleaseStatusMapper;

/**
 * Shows a static icon or a donut graph depending on the available data.
 */
public class ReleaseStatusIcon extends LinearLayout {
  private final ImageView statusIcon;
  private final ReleaseDonutAndroidView donutView;

  public ReleaseStatusIcon(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ReleaseStatusIcon(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.release_status_icon, this, true);

    statusIcon = (ImageView) findViewById(R.id.release_status_icon);
    donutView = (ReleaseDonutAndroidView) findViewById(R.id.release_status_donut);
  }

  public final void setRelease(Release release) {
    showStatus(
        ReleaseStatusMapper.colorRes(release.getStatus()),
        Release.toFraction(release.getRolloutPercent()),
        release.getStatus(),
        release.isLoading());
  }

  /**
   * Prefer using {@link #setRelease(Release)} instead.
   * @param statusColorRes Resource id of the color.
   * @param percentActive Double from 0-1 indicating the canonical percentage of completion.
   * @param status An instance of {@link ReleaseModel.Status}.
   * @param loading Whether the release is still loading.
   */
  public final void showStatus(@ColorRes int statusColorRes,
      double percentActive, ReleaseModel.Status status, boolean loading) {
    // Loading takes precedence over the status, so a partial rollout that is still loading shows
    // the icon.
    if (loading) {
      statusIcon.setVisibility(VISIBLE);
      donutView.setVisibility(GONE);

      // The icon's drawable must be a LayerDrawable whose background layer is a GradientDrawable,
      // and only that layer's fill color changes.
      LayerDrawable layer = (LayerDrawable) statusIcon.getDrawable();
      GradientDrawable background = (GradientDrawable) layer.findDrawableByLayerId(android.R.id.background);
      background.setColor(ColorStateLists.getColor(getContext(), R.color.icon_frame_raw));
    } else if (status == ReleaseModel.Status.PARTIAL_ROLLOUT) {
      // Use donut chart.
      statusIcon.setVisibility(GONE);
      donutView.setVisibility(VISIBLE);
      int color0 = statusColorRes;
      int color1 = R.color.previous_release_raw;
      GradientColors colors = new GradientColors(new int[] {
          ColorStateLists.getColor(donutView.getContext(), color0),
          ColorStateLists.getColor(donutView.getContext(), color1)});
      donutView.colorScheme = colors;
      // The two values always sum to 1; an active share of 0.25 gives 0.25 and 0.75.
      donutView.setData(ChartData.create("Percent", FrozenList.of("Completed", "Remaining"),
          FrozenList.of(percentActive, 1.0 - percentActive)));
      NumberFormat percentageFormat = NumberFormat.getPercentInstance();
      // Shares under one percent keep up to two decimals so they don't round to 0%; in an English
      // locale 0.005 shows as 0.5%, while 0.257 shows as 26%.
      if (percentActive < .01) {
        percentageFormat.setMaximumFractionDigits(2);
      } else {
        percentageFormat.setMaximumFractionDigits(0);
      }
      String content = percentageFormat.format(percentActive);
      donutView.setCenterText(content, null, null);
    } else {
      // Any other status, including null, shows the plain icon in the status color.
      statusIcon.setVisibility(VISIBLE);
      donutView.setVisibility(GONE);

      LayerDrawable layer = (LayerDrawable) statusIcon.getDrawable();
      GradientDrawable background = (GradientDrawable) layer.findDrawableByLayerId(android.R.id.background);
      background.setColor(ColorStateLists.getColor(getContext(), statusColorRes));
    }
  }
}
