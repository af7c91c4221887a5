/*
 * A card that summarises a canary release. Like the plain overview card, it shows the count, a
 * count label and the last updated time, and it adds the canary fraction as a whole-number
 * percentage. All of these are combined into one content description. The child views are found in
 * onFinishInflate, so setCanaryOverview may only be called after inflation.
 */
package com.google.android.apps.playconsole.releasesscreen;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.social.images.LegacyDownloader;

import org.joda.time.DateTime;

import unnamed.CanaryOverviewData;
import unnamed.CanaryOverviewItem;
import unnamed.FormatUtils;
import unnamed.ResourceIds.Ids;
import unnamed.StringResources.Strings;

/**
 * Android view for the APK overview card for the Canary Track.
 */
public class ApkCardOverviewCanaryAndroidView extends CardView implements
    CanaryOverviewItem.CanaryOverviewView {
  private TextView countText;
  private TextView updatedTimeText;
  private TextView countLabel;
  private TextView canaryFractionText;

  private View contentView;

  public ApkCardOverviewCanaryAndroidView(Context context) {
    super(context);
  }

  public ApkCardOverviewCanaryAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public ApkCardOverviewCanaryAndroidView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    countText = (TextView) findViewById(Ids.countId);
    updatedTimeText = (TextView) findViewById(Ids.updatedTimeId);
    countLabel = (TextView) findViewById(Ids.countLabelId);
    // This card's layout needs a canary fraction view in addition to the IDs the plain overview
    // card uses.
    canaryFractionText = (TextView) findViewById(Ids.canaryFractionId);
    contentView = findViewById(Ids.canaryContentId);
  }

  @Override
  public final void setCanaryOverview(CanaryOverviewData data) {
    // String.valueOf keeps setText from treating the int as a resource ID.
    countText.setText(String.valueOf(data.getCount()));
    updatedTimeText.setText(
        LegacyDownloader.dateToAlternativeShortString(new DateTime(data.getUpdatedTime())));

    countLabel.setText(LegacyDownloader.formatNamedArgs(getContext(), Strings.countLabelFormat, "count",
        data.getCount()));
    // A precision of 0 means the fraction is shown with no decimal places, and the description
    // below uses the same formatting.
    canaryFractionText.setText(
        FormatUtils.formatPercentage(data.getCanaryFraction(), 0));

    // Unlike the visible time, which uses the short format, the spoken description formats the
    // updated time with the accessibility date format.
    String canaryContentDesc = LegacyDownloader.formatNamedArgs(getContext(),
        Strings.canaryDescriptionFormat,
        "count", data.getCount(),
        "updatedtime",
        LegacyDownloader.dateToA11yString(new DateTime(data.getUpdatedTime())),
        "canaryfraction",
        FormatUtils.formatPercentage(data.getCanaryFraction(), 0));

    contentView.setContentDescription(canaryContentDesc);
  }
}
