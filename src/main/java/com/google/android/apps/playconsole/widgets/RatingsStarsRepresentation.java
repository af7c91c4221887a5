/*
 * Shows a star rating by clipping a stars drawable to the share of five that the rating covers. It
 * also states the rating in the stars container's content description.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.playconsole.R;

import java.util.Locale;

public class RatingsStarsRepresentation extends LinearLayout {
  private ClipDrawable starsClip;
  private ViewGroup starsContainer;

  public RatingsStarsRepresentation(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.star_ratings, this, true);
  }

  /**
   * Both fields are set only here, so setRating works only after inflation from XML has finished.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    starsContainer = (ViewGroup) findViewById(R.id.stars);
    ImageView starsContainedByClip = (ImageView) findViewById(R.id.stars_clip);

    Drawable drawable = starsContainedByClip.getDrawable();
    starsClip = (ClipDrawable) drawable;
  }

  /**
   * @param rating The rating level on a scale of one to five.
   */
  public final void setRating(double rating) {
    // ClipDrawable levels run from 0 to 10000, so a rating of 3.5 gives 7000 and a rating of 5
    // gives the full 10000.
    int newLevel = (int) (10000 * (rating / 5.0));
    starsClip.setLevel(newLevel);

    Resources res = getResources();
    String contentDescription = res.getString(R.string.content_description_stars,
        String.format(Locale.getDefault(), "%.1f", rating));
    starsContainer.setContentDescription(contentDescription);
  }

  /**
   * @param rating The rating level as a whole number of stars.
   */
  public final void setRating(int rating) {
    // Dividing by 5.0 keeps the math in doubles, so 4 gives level 8000 instead of truncating to 0.
    starsClip.setLevel((int) (10000 * (rating / 5.0)));
    starsContainer.setContentDescription(getResources().getString(R.string.content_description_stars,
        Integer.toString(rating)));
  }
}
