/*
 * Coordinator layout for the app screen, hosting a collapsing header with an image, a toolbar
 * menu, a pull-to-refresh indicator and a RecyclerView of cards. onFinishInflate looks up the
 * children and wires listeners that receive this view, so the other methods rely on inflation
 * having finished. populateActions fills the shared actionSet in a fixed order, partly gated by
 * reviewFilter and the load state. setMenuItemVisible also reads reviewFilter, and populateActions
 * reads state, so both must be assigned before those calls. Saved state holds the header's
 * expanded flag and the list's scroll position. On restore of an expanded header, it hands them to
 * a posted ExpandRunnable and a layout-change listener on the list.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.appbar.AppBarLayout;
import android.support.design.appbar.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.apps.playconsole.R;
import com.squareup.picasso.Picasso;

import unnamed.ActionSet;
import unnamed.AppScreen;
import unnamed.AppScreenTouchCallback;
import unnamed.CardActions;
import unnamed.CardActionsFactory;
import unnamed.ExpandRunnable;
import unnamed.InitRunnable;
import unnamed.LayoutChangeListener;
import unnamed.ListLayoutManager;
import unnamed.LoadState;
import unnamed.LoadingIndicator;
import unnamed.LoggerFactory;
import unnamed.MenuClickListener;
import unnamed.OffsetListener;
import unnamed.ReloadListener;
import unnamed.ReviewFilter;
import unnamed.SavedStateCreator;
import unnamed.ScreenState;
import unnamed.Strings;
import unnamed.TouchCallback;
import unnamed.TouchHelper;

/** The android implementation of the AppScreen view. */
public final class AppScreenAndroidView extends CoordinatorLayout implements AppScreen {
  private static final LoggerFactory.Logger LOG = LoggerFactory.forClass(AppScreenAndroidView.class);
/**
 * Wraps the parent's saved state alongside this screen's values. It passes EMPTY_STATE to super
 * and keeps the real superState in its own field, which onRestoreInstanceState unwraps and hands
 * back to the parent.
 */
public static final class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator<>(SavedState::new);
		public final Parcelable superState;
		public final boolean expanded;
		public final int firstTop;
		public final int firstVisible;

		SavedState(Parcelable superState, boolean expanded, int firstVisible, int firstTop) {
			super(BaseSavedState.EMPTY_STATE);
			this.superState = superState;
			this.expanded = expanded;
			this.firstVisible = firstVisible;
			this.firstTop = firstTop;
		}

		public SavedState(Parcel parcel) {
			super(parcel);
			// Reads must mirror writeToParcel exactly: superState, the expanded byte,
			// firstVisible, then firstTop. Swapping the two ints would silently exchange position
			// and offset. This view's class loader is used to unmarshal the nested Parcelable.
			this.superState = parcel.readParcelable(AppScreenAndroidView.class.getClassLoader());
			this.expanded = parcel.readByte() != 0;
			this.firstVisible = parcel.readInt();
			this.firstTop = parcel.readInt();
		}

		@Override
		public final void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);
			parcel.writeParcelable(this.superState, flags);
			// The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
			// non-zero byte as true.
			parcel.writeByte((byte) (this.expanded ? 1 : 0));
			parcel.writeInt(this.firstVisible);
			parcel.writeInt(this.firstTop);
		}
	}
  public ReviewFilter reviewFilter;
  /**
   * Created at construction, before any child views exist, and attached to recyclerView through a
   * TouchHelper at the end of onFinishInflate.
   */
  private final TouchCallback touchCallback = new AppScreenTouchCallback(this, 0, 0);

  /**
   * Persisted in SavedState; a restored true schedules the header to be expanded again.
   */
  public boolean expanded;

  public ActionSet actionSet;

  public ImageView headerImage;

  public RecyclerView recyclerView;

  /**
   * Not assigned in this class, yet onSaveInstanceState dereferences it, so it must be set before
   * state is saved.
   */
  public ListLayoutManager layoutManager;

  private CollapsingToolbarLayout collapsingToolbar;

  public Toolbar toolbar;

  public AppBarLayout appBarLayout;

  private LoadingIndicator loadingIndicator;

  /**
   * populateActions reads its loadState, so this must be set before that call.
   */
  public ScreenState state;


  public AppScreenAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void setLoading(boolean isLoading) {
    // The refresh gesture on this indicator is handled by the ReloadListener wired in
    // onFinishInflate.
    loadingIndicator.setRefreshing(isLoading);
  }

  /**
   * Initializes the views.
   */
  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    headerImage = (ImageView) findViewById(R.id.header_image);
    recyclerView = (RecyclerView) findViewById(R.id.content_list);
    collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar_layout);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    loadingIndicator = (LoadingIndicator) findViewById(R.id.reload);
    appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

    collapsingToolbar.setExpandedTitleTextAppearance(R.style.AppScreen_HeaderText);
    loadingIndicator.setOnRefreshListener(new ReloadListener(this));
    appBarLayout.addOnOffsetChangedListener(new OffsetListener(this));

    // Posting defers InitRunnable to a later turn of the UI thread's message queue, after
    // inflation has returned.
    toolbar.post(new InitRunnable(this));
    // initialize the menu and its callbacks
    toolbar.setPopupTheme(R.style.AppScreen_PopupTheme);
    // The menu must be inflated before setMenuItemVisible looks up R.id.info and R.id.crashes,
    // otherwise findItem returns null.
    toolbar.inflateMenu(R.menu.app_screen);
    toolbar.setOnMenuItemClickListener(new MenuClickListener(this));

    new TouchHelper(touchCallback).attachToRecyclerView(recyclerView);
  }

  @Override
  public final void setMenuItemVisible(boolean visible) {
    toolbar.getMenu().findItem(R.id.info).setVisible(visible);
    // Crashes is only switched on here, for a published filter; this method never hides it.
    if (reviewFilter.isPublished()) {
      toolbar.getMenu().findItem(R.id.crashes).setVisible(true);
    }
  }

  @Override
  public final void setHeaderImage(String uri1, String uri2) {
    // Nothing loads when both URIs are null or empty. uri1 takes priority, and uri2 is used only
    // when uri1 is null or empty.
    if (Strings.isNullOrEmpty(uri1) && Strings.isNullOrEmpty(uri2)) {
      return;
    }

    try {
      String url;
      int width;
      int height;
      width = getWidth();
      // The first URI gets a width suffix equal to the view's current pixel width, e.g. a width of
      // 1080 gives uri1 + "=w1080".
      url = new StringBuilder(13 + String.valueOf(uri1).length()).append(uri1).append("=w")
					.append(width).toString();
      // This predicts the image height from the width. For a width of 1080, 1080 / 2.048 = 527.3,
      // which is truncated to 527.
      height = (int) (getWidth() / 2.048F);

      Picasso image = Picasso.with(getContext());
      if (Strings.isNullOrEmpty(uri1)) {
        // The fallback URI is centre-cropped to the full width and a third of the view's height.
        image.load(uri2).onlyScaleDown().centerCrop().resize(getWidth(), getHeight() / 3).into(headerImage,
            null);
      } else if (height <= getHeight() / 2) {
        image.load(url).onlyScaleDown().resize(getWidth(), 0).into(headerImage, null);
      } else {
        image.load(url).onlyScaleDown().centerCrop().resize(getWidth(), getHeight() / 2).into(headerImage,
            null);
      }
    } catch (IllegalArgumentException e) {
      // Any IllegalArgumentException raised while building or loading the request is logged, and
      // the header image is left as it was.
      AppScreenAndroidView.LOG.log(4);
    }
  }

  @Override
  public final ActionSet getActionSet() {
    return this.actionSet;
  }

  @Override
  public final void setTitle(String title) {
    collapsingToolbar.setTitle(title);
    toolbar.setTitle(title);
  }

  @Override
  public final void populateActions() {
    actionSet.add(7);
    actionSet.add(9);
    LoadState loadState = state.loadState;
    int itemCount = loadState.items.getCount();
    LoadState.LOG.log(4);
    // Code 10 is added only while fewer items are loaded than the list holds. For example, 20
    // loaded of 50 adds it, but 50 of 50 does not.
    boolean hasMoreItems = loadState.loaded < itemCount;
    if (hasMoreItems) {
      actionSet.add(10);
    }
    actionSet.add(5);
    actionSet.add(13);
    // Four further codes depend on the filter's extended-card flag.
    if (reviewFilter.showsExtendedCards()) {
      actionSet.add(17);
      actionSet.add(14);
      actionSet.add(19);
      actionSet.add(18);
    }
    CardActionsFactory factory = actionSet.cardActionsFactory;
    // Each of the 13 provider values is null-checked together with its index. Positions 5 and 7
    // are unboxed to long, and 0 is passed last.
    actionSet.addCardActions(new CardActions(
        CardActionsFactory.checkNotNull(factory.firstProvider.get(), 1),
        CardActionsFactory.checkNotNull(factory.secondProvider.get(), 2),
        CardActionsFactory.checkNotNull(factory.thirdProvider.get(), 3),
        CardActionsFactory.checkNotNull(factory.fourthProvider.get(), 4),
        CardActionsFactory.checkNotNull(factory.fifthProvider.get(), 5).longValue(),
        CardActionsFactory.checkNotNull(factory.sixthProvider.get(), 6),
        CardActionsFactory.checkNotNull(factory.seventhProvider.get(), 7).longValue(),
        CardActionsFactory.checkNotNull(factory.eighthProvider.get(), 8),
        CardActionsFactory.checkNotNull(factory.ninthProvider.get(), 9),
        CardActionsFactory.checkNotNull(factory.tenthProvider.get(), 10),
        CardActionsFactory.checkNotNull(factory.eleventhProvider.get(), 11),
        CardActionsFactory.checkNotNull(factory.twelfthProvider.get(), 12),
        CardActionsFactory.checkNotNull(factory.thirteenthProvider.get(), 13),
        0));
    actionSet.add(15);
    actionSet.add(2);
    actionSet.add(3);
    actionSet.add(4);
    actionSet.add(16);
    actionSet.add(6);
    if (reviewFilter.showsOptionalCard()) {
      actionSet.add(20);
    }
    if (reviewFilter.showsSecondaryCard()) {
      actionSet.add(12);
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // Saves the position of the first visible row plus its top offset in pixels, so scrolling can
    // resume partway through an item. With no children the offset stays 0.
    int firstVisible = layoutManager.findFirstVisibleItemPosition();
    int firstTop = 0;
    if (layoutManager.getChildCount() != 0) {
      View childView = layoutManager.getChildAt(0);
      firstTop = childView.getTop();
    }
    return new SavedState(superState, expanded, firstVisible, firstTop);
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // State this view did not produce goes straight to super. Our SavedState is unwrapped first,
    // so super only sees what it saved itself.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.superState);

    // Extra restore work is scheduled only for an expanded header; a collapsed one restores
    // nothing beyond what super handles.
    if (savedState.expanded) {
      appBarLayout.post(new ExpandRunnable(this));
      recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this, savedState));
    }
  }

}
