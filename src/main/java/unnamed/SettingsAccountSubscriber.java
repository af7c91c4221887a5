/*
 * Puts each account title from an Rx stream on the presenter's current view; errors and completion
 * are ignored, so a failed read leaves the title as it was.
 */
package unnamed;

import rx.Subscriber;

/** Shows the developer account's title on the settings screen. */
public final class SettingsAccountSubscriber extends Subscriber<String> {
  private final SettingsPresenter presenter;

  public SettingsAccountSubscriber(SettingsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(String account) {
    presenter.view.setDeveloperAccount(account);
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onCompleted() {
  }
}
