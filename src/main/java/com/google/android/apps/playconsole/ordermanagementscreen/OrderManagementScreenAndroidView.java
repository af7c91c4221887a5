/*
 * An order list screen that switches between a placeholder page and a results page, shows a
 * loading indicator and offers a text filter inside an action mode. Typing in the filter field
 * stores the text in filterText and passes it to filterPresenter. Ending the action mode clears
 * both and restores the toolbar's accessibility. The filter text and the first visible row's
 * position and pixel offset are saved in a Bundle. On restore they come back, and
 * restoreScrollPosition applies the scroll. toolbar, filterPresenter and layoutManager are public
 * fields set from outside and must be assigned before the filter or save/restore paths run.
 */
package com.google.android.apps.playconsole.ordermanagementscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ViewAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;

import unnamed.AppDetails;
import unnamed.FilterTextClickListener;
import unnamed.ListLayoutManager;
import unnamed.LoadingIndicator;
import unnamed.OrderFilterPresenter;
import unnamed.OrderListAdapter;
import unnamed.OrderManagementScreenView;

public class OrderManagementScreenAndroidView extends CoordinatorLayout implements OrderManagementScreenView {
  private ViewAnimator viewAnimator;

  @SuppressWarnings("UnusedDeclaration")
  public OrderListAdapter dataAdapter;
  @SuppressWarnings("UnusedDeclaration")
  public Toolbar toolbar;
  @SuppressWarnings("UnusedDeclaration")
  public OrderFilterPresenter filterPresenter;
  public LoadingIndicator progressView;
  public RecyclerView resultsList;
  public ListLayoutManager layoutManager;

  /**
   * This is non-null only while the filter action mode is open. finishActionMode uses it as the
   * guard against running twice.
   */
  private ActionMode actionMode;
  /**
   * scrollPosition and scrollOffset are filled by onRestoreInstanceState and used by
   * restoreScrollPosition. Both are 0 until a restore happens.
   */
  private int scrollPosition;
  private int scrollOffset;
  /**
   * This is null when no filter mode is active. It is the value that gets saved and applied again
   * on restore.
   */
  public String filterText;

  public OrderManagementScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    this.progressView = findViewById(R.id.order_loading_indicator);
    resultsList = findViewById(R.id.order_results);
    viewAnimator = findViewById(R.id.view_animator);
  }

  final void finishActionMode() {
    if (actionMode != null) {
      // actionMode is cleared before mode.finish(). finish triggers onDestroyActionMode, which
      // calls this method again, and the null check then stops a second reset.
      ActionMode mode = actionMode;
      actionMode = null;
      mode.finish();
      filterText = null;
      filterPresenter.setFilter(null);
      // This undoes the NO setting from startFilterMode now that the toolbar is no longer covered.
      toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
  }

  public final boolean startFilterMode() {
    // The view's context must be an Activity for this cast to succeed. The method returns true on
    // every call.
    actionMode = ((Activity) getContext()).startActionMode(new ActionModeCallback());
    // The toolbar is hidden from accessibility services while the action mode bar covers it.
    toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    return true;
  }

  @Override
  public final void restoreScrollPosition() {
    // This uses the values from the last onRestoreInstanceState. Without a restore it scrolls to
    // position 0 with offset 0.
    layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // The state must be the Bundle built by onSaveInstanceState. The parent's own state is nested
    // under "parent".
    Bundle savedState = (Bundle) state;
    super.onRestoreInstanceState(savedState.getParcelable("parent"));

    filterText = savedState.getString("filter");
    // A saved filter reopens the action mode. Its onCreateActionMode puts filterText back into the
    // edit field.
    if (filterText != null) {
      filterPresenter.setFilter(filterText);
      startFilterMode();
    }

    // Bundle.getInt returns 0 for a missing key, so an absent scroll state means the top of the
    // list.
    scrollPosition = savedState.getInt("firstVisibleItem");
    scrollOffset = savedState.getInt("firstVisibleItemOffset");
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    Bundle bundle = new Bundle();
    bundle.putParcelable("parent", superState);

    bundle.putString("filter", filterText);
    bundle.putInt("firstVisibleItem", layoutManager.findFirstVisibleItemPosition());

    // The offset is the top of the first attached child, or 0 when no children are laid out. For
    // example, a row scrolled 30px above the top stores -30, and scrollToPositionWithOffset later
    // uses that to put the row back in the same spot.
    int pos = layoutManager.getChildCount() != 0 ? layoutManager.getChildAt(0).getTop() : 0;
    bundle.putInt("firstVisibleItemOffset", pos);
    return bundle;
  }

  @Override
  public void onDetachedFromWindow() {
    // The filter mode is closed when the view leaves the window, so the action mode is not left
    // open and the filter is reset.
    finishActionMode();
    super.onDetachedFromWindow();
  }

  /**
   * Callback for the ActionBar filter mode menu.
   */
  public final class ActionModeCallback implements ActionMode.Callback {
    ActionModeCallback() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      MenuInflater inflater = mode.getMenuInflater();
      inflater.inflate(R.menu.order_management_screen_action_mode, menu);

      // The clear item is passed to FilterTextWatcher, which toggles its visibility by text
      // length.
      MenuItem clearMenuItem = menu.findItem( R.id.order_management_screen_clear);

      EditText filterEditText = (EditText) LayoutInflater.from(getContext()).inflate(
          R.layout.order_management_screen_action_mode_filter_view, null);
      // The restored filter is filled in before the watcher is attached on the lines below, so
      // this setText does not call setFilter again.
      filterEditText.setText(filterText);
      filterEditText.setHint(R.string.order_management_screen_action_mode_filter_text_hint);

      filterEditText.setOnClickListener(new FilterTextClickListener(this, filterEditText));

      filterEditText.addTextChangedListener(new FilterTextWatcher(clearMenuItem));
      filterEditText.requestFocus();
      mode.setCustomView(filterEditText);
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      View filterEditView = mode.getCustomView();
      // The keyboard is shown only if the field actually took focus.
      if(filterEditView.requestFocusFromTouch()) {
        InputMethodManager inputMethodManager =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(filterEditView, InputMethodManager.SHOW_IMPLICIT);
      }
      // Returning false tells the framework that the menu was not changed here.
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      if (item.getItemId() == R.id.order_management_screen_clear) {
        EditText filterEditText = (EditText) mode.getCustomView();
        // Clearing the text fires FilterTextWatcher. It hides the clear item and sets the filter
        // to an empty string, not to null.
        filterEditText.setText(null);
        return true;
      }
      return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      View filterEditView = mode.getCustomView();
      // The keyboard is hidden only when the filter field still holds focus.
      if (filterEditView.hasFocus()) {
        InputMethodManager inputMethodManager =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager
            .hideSoftInputFromWindow(filterEditView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
      }
      // When the user dismisses the mode, this resets the filter state. When finishActionMode
      // itself started the teardown, actionMode is already null and this call does nothing.
      finishActionMode();
    }
  }


  @Override
  public final void setLoading(boolean isLoading) {
    progressView.setRefreshing(isLoading);
  }

  @Override
  public final void showResults() {
    // Child index 1 of the animator is the results page, and index 0 is the placeholder.
    viewAnimator.setDisplayedChild(1);
  }


  @Override
  public final void showPlaceholder() {
    // The page is switched only when another child is showing, so repeated calls leave the current
    // page untouched.
    if (viewAnimator.getDisplayedChild() != 0) {
      viewAnimator.setDisplayedChild(0);
    }
  }

  @Override
  public final boolean isVisibleToUser() {
    return isShown();
  }

  @Override
  public final void setTitle(AppDetails appDetails) {
    // The app title goes into the toolbar subtitle.
    toolbar.setSubtitle(appDetails.getTitle());
  }

  /**
   * TextWatcher for the filter EditText to hide the "Clear" button if there is no filter text, and
   * to filter the list by the text.
   */
  final class FilterTextWatcher implements TextWatcher {
    private final MenuItem menuItem;

    public FilterTextWatcher(MenuItem menuItem) {
      this.menuItem = menuItem;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The clear item shows only when the text is non-empty. Each change sends the full current
      // text to filterPresenter.
      menuItem.setVisible(s.length() > 0);
      filterText = s.toString();
      filterPresenter.setFilter(filterText);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
}
