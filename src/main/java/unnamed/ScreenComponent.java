package unnamed;

import android.view.View;

/**
 * A screen's component: fills the presenters and other fields of the screen's inflated view.
 */
public interface ScreenComponent {
    void bindView(View view);
}
