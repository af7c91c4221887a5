/*
 * Android view for the settings screen. onFinishInflate finds the account text and four cards and
 * sets the toolbar title. onAttachedToWindow uses the presenter, which must already be assigned to
 * the public field. It pushes opt-out visibility and card data through presenter.view, subscribes
 * to an account query and refreshes. The presenter calls back through SettingsPresenter.View to
 * fill the cards, the account label and the opt-out visibility.
 */
package com.google.android.apps.playconsole.settingsscreen;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;

import unnamed.SettingsAccountSubscriber;
import unnamed.SettingsCardData;
import unnamed.SettingsPresenter;

import rx.android.schedulers.AndroidSchedulers;

public final class SettingsScreenAndroidView extends CoordinatorLayout implements
    SettingsPresenter.View {

  public SettingsScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    SettingsPresenter presenter = this.presenter;
    // Goes through presenter.view, which must be non-null by the time this view attaches to a
    // window.
    presenter.view.setOptOutVisible(presenter.optOutState.isVisible());
    presenter.view.setCards(presenter.firstCardData, presenter.otherCardsData, presenter);
    // The query runs on the presenter's work scheduler and is observed on the Android main thread
    // by a SettingsAccountSubscriber; the returned subscription is not kept.
    presenter.dataSource.query(presenter.queryKey, false).subscribeOn(presenter.workScheduler)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new SettingsAccountSubscriber(presenter));
    presenter.refresh();
  }

  @Override public final void onFinishInflate() {
    super.onFinishInflate();
    this.developerAccountText = (TextView) findViewById(R.id.developer_account_text);
    this.firstCard = (SettingsCardAndroidView) findViewById(R.id.first_card);
    this.secondCard = (SettingsCardAndroidView) findViewById(R.id.second_card);
    this.thirdCard = (SettingsCardAndroidView) findViewById(R.id.third_card);
    this.optOutCard = (SettingsCardAndroidView) findViewById(R.id.opt_out_card);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(toolbar.getContext().getText(R.string.settings_screen_header));
  }

  @Override public final void setCards(SettingsCardData firstCardData,
      SettingsCardData[] otherCardsData, View.OnClickListener appPrefsActionListener) {
    this.firstCard.bind(firstCardData);
    // otherCardsData needs at least three entries: indices 0, 1 and 2 fill the second, third and
    // opt-out cards, and a shorter array throws ArrayIndexOutOfBoundsException.
    this.secondCard.bind(otherCardsData[0]);
    this.thirdCard.bind(otherCardsData[1]);
    this.optOutCard.bind(otherCardsData[2]);
    View appPrefsButton = findViewById(R.id.app_prefs_button);
    appPrefsButton.setOnClickListener(appPrefsActionListener);
  }

  @Override public final void setDeveloperAccount(String account) {
    // The account is HTML-escaped, wrapped in bold tags, inserted into the label's format string
    // and parsed by Html.fromHtml; a null account becomes the text "null" via String.valueOf.
    this.developerAccountText.setText(Html.fromHtml(String.format(
        getResources().getString(R.string.settings_item_developer_account_label),
        "<b>"+TextUtils.htmlEncode(String.valueOf(account))+"</b>")));
  }

  @Override public final void setOptOutVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden card takes no layout space.
    this.optOutCard.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private SettingsCardAndroidView firstCard;
  private SettingsCardAndroidView optOutCard;
  /**
   * Must be set before the view attaches to a window, since onAttachedToWindow dereferences it
   * without a check.
   */
  public SettingsPresenter presenter;
  private SettingsCardAndroidView secondCard;
  private TextView developerAccountText;
  private SettingsCardAndroidView thirdCard;
}
