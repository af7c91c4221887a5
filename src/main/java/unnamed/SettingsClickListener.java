package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Opens the app group dialog of the card tapped. */
public final class SettingsClickListener implements View.OnClickListener {
  private final SettingsCardPresenter presenter;

  public SettingsClickListener(SettingsCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View card) {
    presenter.showAppGroupDialog(activityOf(card));
  }

  /** The activity that shows the view, under the screen's context wrappers. */
  static Activity activityOf(View view) {
    Context context = view.getContext();
    while (!(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }
}
