package unnamed;

import android.view.View;

/**
 * The non-developer screen, as its presenter drives it.
 */
public interface NonDeveloperScreenView {
    void setMessage(int messageResId);

    void hideAction();

    void showAction(int actionTextResId, View.OnClickListener onClickListener);

    void setLoading(boolean isLoading);
}
