/*
 * A card that shows one APK's version name, version code, API level and published date. It also
 * gives its content area one spoken description that combines all four values. The child views are
 * looked up once in onFinishInflate, so setDetails works only after inflation has finished, while
 * the fields are still null before it.
 */
package com.google.android.apps.playconsole.releasesscreen;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.social.images.LegacyDownloader;

import org.joda.time.DateTime;

import unnamed.ApkDetailData;
import unnamed.ApkDetailItem;
import unnamed.ResourceIds.Ids;
import unnamed.StringResources.Strings;

/**
 * Android view for the apk detail card.
 */
public class ApkCardDetailAndroidView extends CardView implements ApkDetailItem.ApkDetailView {
  private TextView versionCodeText;
  private TextView versionNameText;
  private TextView apiLevelText;
  private TextView publishedDateText;

  private View contentView;

  public ApkCardDetailAndroidView(Context context) {
    super(context);
  }

  public ApkCardDetailAndroidView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public ApkCardDetailAndroidView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Each cast assumes the layout gives these IDs to TextViews; an ID missing from the layout
    // leaves its field null.
    versionCodeText = (TextView) findViewById(Ids.versionCodeId);
    versionNameText = (TextView) findViewById(Ids.versionNameId);
    apiLevelText = (TextView) findViewById(Ids.apiLevelId);
    publishedDateText = (TextView) findViewById(Ids.publishedDateId);
    contentView = findViewById(Ids.detailContentId);
  }

  @Override
  public final void setDetails(ApkDetailData detailData) {
    versionNameText.setText(detailData.versionName);

    // API level and version code are placed into localized format strings instead of being shown
    // as bare numbers.
    apiLevelText.setText(
        getResources().getString(Strings.apiLevelFormat, detailData.apiLevel));

    versionCodeText.setText(getResources().getString(Strings.versionCodeFormat,
        detailData.versionCode));

    // The visible date and the spoken description both use the medium date format, so they read
    // the same.
    publishedDateText.setText(
        LegacyDownloader.dateToMediumString(new DateTime(detailData.publishedDate)));

    // The version code digits are spaced out so they are read one by one.
    String apkDetailContentDesc = LegacyDownloader.formatNamedArgs(getContext(),
        Strings.apkDetailDescriptionFormat,
        "versioncode",
        String.valueOf(detailData.versionCode).replace("", " ").trim(),
        "versionname",
        detailData.versionName,
        "publisheddate",
        LegacyDownloader.dateToMediumString(new DateTime(detailData.publishedDate)),
        "apilevel",
        detailData.apiLevel);

    // The description is set on the content container, so a screen reader speaks it as one unit.
    // For example, version code 123 becomes "1 2 3": replace("", " ") puts a space before, between
    // and after every digit, and trim removes the outer two.
    contentView.setContentDescription(apkDetailContentDesc);
  }
}
