/*
 * A screen view that shows a message, an optional action button and a loading indicator, driven
 * through NonDeveloperScreenView calls. The child views are looked up once in onFinishInflate, so
 * every setter must run after inflation or its field is still null.
 */
package com.google.android.apps.playconsole.nondeveloperscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;

import unnamed.LoadingIndicator;
import unnamed.NonDeveloperScreenPresenter;
import unnamed.NonDeveloperScreenView;

public final class NonDeveloperScreenAndroidView extends CoordinatorLayout implements NonDeveloperScreenView {
  public NonDeveloperScreenPresenter presenter;
  public unnamed.LoadingIndicator progressView;
  private TextView messageView;
  private Button actionButton;

  @SuppressWarnings("UnusedDeclaration")
  public NonDeveloperScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // The layout must contain all three ids, or the later setters fail on a null view.
    progressView = findViewById(R.id.loading_indicator);
    messageView = findViewById(R.id.message_body);
    actionButton = findViewById(R.id.message_action);
  }

  public final void setMessage(int messageResId) {
    messageView.setText(messageResId);
  }

  public final void hideAction() {
    actionButton.setVisibility(View.GONE);
  }

  /**
   * The button is made visible before its text and listener are set. hideAction changes only the
   * visibility, so the last listener stays attached while the button is hidden.
   */
  public final void showAction(int actionTextResId, View.OnClickListener onClickListener) {
    actionButton.setVisibility(View.VISIBLE);
    actionButton.setText(actionTextResId);
    actionButton.setOnClickListener(onClickListener);
  }

  @Override
  public final void setLoading(boolean isLoading) {
    progressView.setRefreshing(isLoading);
  }
}
