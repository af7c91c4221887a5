package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;

import rx.functions.Action2;
import rx.functions.Func1;

/**
 * Presents one settings card: the apps that notify (type 1), or a switch over one preference
 * with, for new reviews, the stars under it. A card with neither hides.
 */
public final class SettingsCardPresenter implements CompoundButton.OnCheckedChangeListener {
  /** A settings card, as its presenter drives it. */
  public interface SettingsCardView {
    void setType(int type);

    <T> T getContent();

    void setStatus(boolean isEnabled);

    void showAppGroupDialog(Activity activity, int appGroup);

    void setAppGroup(int appGroup);

    void setChecked(boolean isChecked);

    void setVisible(boolean isVisible);

    void setContainerVisible(boolean isVisible);

    boolean isChecked();

    boolean isCardEnabled();

    void setToggleEnabled(boolean isEnabled);
  }

  /** Which apps notify: 0 all, 1 some. */
  public int appGroup;
  private final SettingsPresenter owner;
  /** The card type the view sets up; 0 for a switch card. */
  private final int type;
  private final Func1<NotificationPrefs, Boolean> isOn;
  private final Action2<NotificationPrefs, Boolean> turn;
  /** The stars under the switch, or null. */
  private final ReviewSettings stars;
  private SettingsCardView view;

  SettingsCardPresenter(SettingsPresenter owner, int type, Func1<NotificationPrefs, Boolean> isOn,
      Action2<NotificationPrefs, Boolean> turn, ReviewSettings stars) {
    this.owner = owner;
    this.type = type;
    this.isOn = isOn;
    this.turn = turn;
    this.stars = stars;
  }

  public boolean isVisible() {
    return type != 0 || isOn != null;
  }

  public void setView(SettingsCardView view) {
    this.view = view;
    if (type != 0) {
      view.setType(type);
    } else {
      view.setContainerVisible(false);
    }
    view.setVisible(isVisible());
    if (stars != null) {
      stars.view = view.getContent();
      stars.view.setSettings(stars);
    }
    show(owner.prefs);
  }

  void show(NotificationPrefs prefs) {
    if (view == null || prefs == null) {
      return;
    }
    if (type == 1) {
      appGroup = prefs.appGroup;
      view.setAppGroup(appGroup);
    } else if (isOn != null) {
      boolean on = isOn.call(prefs);
      view.setChecked(on);
      view.setStatus(on);
      view.setContainerVisible(stars != null && on);
      if (stars != null) {
        stars.show(prefs.reviewStars);
      }
    }
  }

  /** The switch was turned by the user. */
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    owner.update(prefs -> turn.call(prefs, isChecked));
  }

  /** The card was tapped: asks which apps notify. */
  public void showAppGroupDialog(Activity activity) {
    view.showAppGroupDialog(activity, appGroup);
  }

  /** The dialog's answer. */
  public void onAppGroupSelected(int appGroup) {
    owner.update(prefs -> prefs.appGroup = appGroup);
  }
}
