package unnamed;

import android.database.DataSetObserver;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.playconsole.R;
import com.squareup.picasso.Picasso;

/** View helpers that the cards and screens share: images, list sizes, paddings and help cards. */
public final class ImageBinder {
    private ImageBinder() {
    }

    /** Loads the image at the URL into the view; no URL leaves it empty. */
    public static void loadImage(ImageView view, String url) {
        Picasso.with(view.getContext()).load(TextUtils.isEmpty(url) ? null : url).into(view);
    }

    /** Stops the image loads of the list's rows and empties their images. */
    public static void clearImages(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ImageView) {
                Picasso.with(child.getContext()).cancelRequest((ImageView) child);
                ((ImageView) child).setImageDrawable(null);
            } else if (child instanceof ViewGroup) {
                clearImages((ViewGroup) child);
            }
        }
    }

    /**
     * Makes a list that sits in a card as tall as all its rows, now and whenever its adapter's data
     * changes, since the card does not scroll it.
     */
    public static void setupList(final ListView list) {
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                fitHeight(list);
            }
        });
        fitHeight(list);
    }

    static void fitHeight(ListView list) {
        ListAdapter adapter = list.getAdapter();
        int widthSpec = list.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = list.getPaddingTop() + list.getPaddingBottom();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row.getLayoutParams() == null) {
                row.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight() + (i > 0 ? list.getDividerHeight() : 0);
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height;
        list.setLayoutParams(params);
    }

    /** Leaves room under a list's last row, for a bar that covers the bottom of the list. */
    public static void setBottomPadding(ViewGroup list, int padding) {
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), padding);
        list.setClipToPadding(false);
    }

    /** Adds an empty, unselectable header of the given height above the list's rows. */
    public static void addHeaderSpacing(ListView list, int height) {
        View spacer = new View(list.getContext());
        spacer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        list.addHeaderView(spacer, null, false);
    }

    /** Lets a pull refresh the pages only while the pager is not being swiped sideways. */
    public static void bindRefreshLayout(ViewPager pager, final LoadingIndicator refreshLayout) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle.
                refreshLayout.setEnabled(state == 0);
            }
        });
    }

    /** Shows the string with the drawable before it. */
    public static void setTextWithDrawable(TextView view, int textRes, int drawableRes) {
        view.setText(textRes);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /** Widens the area that takes the view's touches by the dimension on every side. */
    public static void expandTouchTarget(final View view, int dimenRes) {
        final int extra = view.getResources().getDimensionPixelSize(dimenRes);
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect area = new Rect();
                view.getHitRect(area);
                area.inset(-extra, -extra);
                parent.setTouchDelegate(new TouchDelegate(area, view));
            }
        });
    }

    /**
     * Fills a help card: its help_title, help_text and help_icon views. An icon drawn in one colour
     * is tinted to match the card; a full-colour one, such as the app's icon, is left as it is.
     */
    public static void setupCard(View card, int titleRes, int textRes, int iconRes, boolean tintIcon) {
        ((TextView) card.findViewById(R.id.help_title)).setText(titleRes);
        ((TextView) card.findViewById(R.id.help_text)).setText(textRes);
        ImageView icon = (ImageView) card.findViewById(R.id.help_icon);
        icon.setImageResource(iconRes);
        if (tintIcon) {
            icon.setColorFilter(card.getResources().getColor(R.color.help_icon_tint, null));
        } else {
            icon.clearColorFilter();
        }
    }
}
