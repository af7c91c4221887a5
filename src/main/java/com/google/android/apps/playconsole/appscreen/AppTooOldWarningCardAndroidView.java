/*
 * Fixed warning card whose title, text and launcher icon are set at inflation through
 * ImageBinder.setupCard. Its click listener is built around this view.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.apps.playconsole.R;

import unnamed.ImageBinder;
import unnamed.TooOldClickListener;
import unnamed.TooOldPresenter;

/**
 * A warning card to tell the user that the app is too old.
 */
public class AppTooOldWarningCardAndroidView extends CardView {
  public AppTooOldWarningCardAndroidView(Context context) {
    super(context);
  }

  public AppTooOldWarningCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AppTooOldWarningCardAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Public and never assigned in this class, so whoever creates the card must set it.
   */
  public TooOldPresenter presenter;

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ImageBinder.setupCard(this, R.string.app_too_old_title, R.string.app_too_old_text, R.mipmap.ic_launcher, false);
    setOnClickListener(new TooOldClickListener(this));
  }
}
