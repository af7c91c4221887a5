/*
 * Tiny card used for either installs or uninstalls. showStatusFor picks the title and the
 * empty-state text from the presenter's type. setInstallSummary then shows a compact count and the
 * date it applies to.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.playconsole.R;

import unnamed.TinyCardPresenter;
import unnamed.InstallsCardPresenter;
import unnamed.InstallsCardContract;
import unnamed.UninstallsCardPresenter;
import unnamed.DateFormats;
import unnamed.CivilDate;

/**
 * Tiny card showing the install or uninstall count for a specific app.
 */
public class TinyInstallsUninstallsCardAndroidView extends TinyCardsRowAndroidView.TinyCard
    implements InstallsCardContract.View {

  public TinyInstallsUninstallsCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The two type checks are independent; a presenter of neither type leaves the title and value
   * text untouched.
   */
  @Override
  public final void showStatusFor(TinyCardPresenter<?, ?> listener) {
    if (listener instanceof InstallsCardPresenter) {
      setStatusTexts(R.string.tab_installs, R.string.no_installs_most_current);
    }
    if (listener instanceof UninstallsCardPresenter) {
      setStatusTexts(R.string.tab_uninstalls, R.string.no_uninstalls_most_current);
    }
  }

  @Override
  public final void setInstallSummary(long total, CivilDate date) {
    setCount(total);
    // The formatted date is inserted into the value_from_date string, replacing any empty-state
    // text set by showStatusFor.
    infoLabel.setValue(getContext().getString(R.string.value_from_date,
        DateFormats.formatDate(date)));
  }

  /**
   * Both texts are resolved from resources here, so callers pass resource ids rather than strings.
   */
  private final void setStatusTexts(int titleTextId, int noValuesTextId) {
    titleText.setText(getContext().getString(titleTextId));
    infoLabel.setValue(getContext().getString(noValuesTextId));
  }
}
