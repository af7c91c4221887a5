/*
 * Tiny card that shows an average rating as formatted text with a fixed caption, writing into the
 * label views that TinyCard finds when it inflates.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.AverageRatingCard;
import unnamed.FormatUtils;

/** View containing the average rating of the app. */
public class ReleaseDashboardAverageRatingCardAndroidView extends TinyCardsRowAndroidView.TinyCard
    implements AverageRatingCard {
  private TextView labelText;

  public ReleaseDashboardAverageRatingCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The section_title view gets a fixed English caption rather than a string resource.
    labelText = (TextView) findViewById(R.id.section_title);
    labelText.setText("Average rating");
  }

  @Override public final void setRating(double rating) {
    // infoLabel is set by TinyCard.onFinishInflate, so this only works after inflation.
    infoLabel.setLabel(FormatUtils.formatRating(rating));
    infoLabel.setValue("on the latest release");
  }
}
