package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the androidx CardView: a frame on a raised card with rounded corners, white until
 * it is given a background colour.
 */
public class CardView extends FrameLayout {
  private final GradientDrawable card = new GradientDrawable();

  public CardView(Context context) {
    this(context, null);
  }

  public CardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    card.setColor(0xFFFFFFFF);
    card.setCornerRadius(2 * density);
    setBackground(card);
    setElevation(2 * density);
  }

  public void setCardBackgroundColor(int color) {
    card.setColor(color);
  }

  public void setCardBackgroundColor(ColorStateList color) {
    card.setColor(color);
  }
}
