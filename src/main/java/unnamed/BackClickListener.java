package unnamed;

import android.view.View;

import flow.Flow;

/** The back button of the revenue screen: goes back to the screen it was opened from. */
public final class BackClickListener implements View.OnClickListener {
  private final View screen;

  public BackClickListener(View screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View button) {
    Flow.get(screen).goBack();
  }
}
