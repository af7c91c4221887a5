/*
 * Row layout that hands each child card of a requested type to the presenter at the same position
 * in a list. It also holds TinyCard, the base class for those cards. TinyCard finds its title and
 * labeled value after inflation and exposes them as public fields for subclasses to write to. Its
 * tap listener sends taps to the presenter.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.apps.playconsole.widgets.LabeledInfo;

import java.util.List;

import unnamed.CardAndroidView;
import unnamed.TinyCardTapListener;
import unnamed.TinyCardView;
import unnamed.TinyCardPresenter;
import unnamed.TinyCardsRow;
import unnamed.FormatUtils;

/**
 * A linear layout showing multiple {@link TinyCard}s.
 *
 * @param <V> The main {@link TinyCardView} type in this row.
 */
public class TinyCardsRowAndroidView<V extends TinyCardView> extends LinearLayout implements
    TinyCardsRow<V> {
  public TinyCardsRowAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The child index doubles as the list index. With children [divider, cardA, cardB] and cardClass
   * matching both cards, cards.get(1) binds cardA, cards.get(2) binds cardB, and cards.get(0) is
   * skipped. The list must therefore be at least as long as the last matching child's index plus
   * one, or get throws.
   */
  @Override
  public final void bindCards(Class<V> cardClass, List<? extends TinyCardPresenter<V, ?>> cards) {
    for (int i = 0; i < this.getChildCount(); i++) {
      if (cardClass.isInstance(this.getChildAt(i))) {
        cards.get(i).bind(cardClass.cast(this.getChildAt(i)));
      }
    }
  }

  public static class TinyCard extends CardAndroidView implements TinyCardView {
    /**
     * Both fields stay null until onFinishInflate runs; subclasses such as the average rating and
     * installs tiny cards read them afterwards.
     */
    public LabeledInfo infoLabel;
    public TextView titleText;

    public TinyCard(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
      super.onFinishInflate();
      titleText = (TextView) findViewById(R.id.section_title);
      infoLabel = (LabeledInfo) findViewById(R.id.labeled_info);
    }

    @Override
    public final void setCount(long count) {
      // Uses compact formatting, unlike the full number formatting on the ratings card.
      infoLabel.setLabel(FormatUtils.formatCompact(count));
    }

    @Override
    public final void setPresenter(TinyCardPresenter<?, ?> listener) {
      this.setOnClickListener(new TinyCardTapListener(listener));
    }

    public static final void notifyItemTapped(TinyCardPresenter listener) {
      listener.onAction();
    }
  }
}
