/*
 * A card that summarises the APKs of a release. It shows a count, a label built from that count
 * and the last updated time, and it sets one spoken description on its content area. The child
 * views are found in onFinishInflate, so setOverview may only be called after inflation.
 */
package com.google.android.apps.playconsole.releasesscreen;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.social.images.LegacyDownloader;

import org.joda.time.DateTime;

import unnamed.ApkOverviewData;
import unnamed.ApkOverviewItem;
import unnamed.ResourceIds.Ids;
import unnamed.StringResources.Strings;

/**
 * Android view for the apk overview card.
 */
public class ApkCardOverviewAndroidView extends CardView implements ApkOverviewItem.ApkOverviewView {
  private TextView countText;
  private TextView updatedTimeText;
  private TextView countLabel;

  private View contentView;

  public ApkCardOverviewAndroidView(Context context) {
    super(context);
  }

  public ApkCardOverviewAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public ApkCardOverviewAndroidView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // The casts assume these IDs name TextViews in the inflated layout.
    countText = (TextView) findViewById(Ids.countId);
    updatedTimeText = (TextView) findViewById(Ids.updatedTimeId);
    countLabel = (TextView) findViewById(Ids.countLabelId);
    contentView = findViewById(Ids.overviewContentId);
  }

  @Override
  public final void setOverview(ApkOverviewData data) {
    // String.valueOf is needed because setText with a bare int would be treated as a string
    // resource ID.
    countText.setText(String.valueOf(data.getCount()));
    updatedTimeText.setText(
        LegacyDownloader.dateToAlternativeShortString(new DateTime(data.getUpdatedTime())));

    // The count is passed as the named argument "count", so the words around the number come from
    // the resource format.
    countLabel.setText(LegacyDownloader.formatNamedArgs(getContext(), Strings.countLabelFormat, "count",
        data.getCount()));

    String apkOverviewContentDesc = LegacyDownloader.formatNamedArgs(getContext(),
        Strings.overviewDescriptionFormat,
        "count", data.getCount(),
        "updatedtime",
        LegacyDownloader.dateToAlternativeShortString(new DateTime(data.getUpdatedTime())));

    // The description uses the same short date format as the visible time, so a screen reader
    // hears what is displayed.
    contentView.setContentDescription(apkOverviewContentDesc);
  }
}
