/*
 * Inflates a label and a value TextView into this LinearLayout and configures them from styled
 * attributes: text appearances, an initial value, end alignment and a gap before the value. After
 * construction, the setters replace either text from a string resource or a string.
 */
package com.google.android.apps.playconsole.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.apps.playconsole.R;

import unnamed.CompatHelpers;
import unnamed.LayoutAttrs;

public class LabeledInfo extends LinearLayout {
  private final TextView labelView;
  private final TextView valueView;

  public LabeledInfo(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.labeledInfoStyle);
  }

  public LabeledInfo(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.labeled_info, this, true);

    // XML attributes come first, then the style the theme names under defStyle, and
    // Widget_LabeledInfo only when that gives none.
    TypedArray a = context.obtainStyledAttributes(attrs, LayoutAttrs.LABELED_INFO_ATTRS, defStyle,
        R.style.Widget_LabeledInfo);
    try {
      int labelAppearance =
          a.getResourceId(LayoutAttrs.LABEL_STYLE, R.style.TextAppearance_LabeledInfo_Label);
      int valueAppearance =
          a.getResourceId(LayoutAttrs.VALUE_STYLE, R.style.TextAppearance_LabeledInfo_Value);
      // This is null when the attribute is absent, and then the value text from the inflated
      // layout is kept.
      String value = a.getString(LayoutAttrs.VALUE_TEXT);
      boolean alignToEnd = a.getBoolean(LayoutAttrs.ALIGN_TO_END, false);
      int valueMargin = a.getDimensionPixelSize(LayoutAttrs.VALUE_MARGIN, 0);

      labelView = (TextView) findViewById(R.id.label);
      CompatHelpers.setTextAppearance(labelView, labelAppearance);

      valueView = (TextView) findViewById(R.id.value);
      CompatHelpers.setTextAppearance(valueView, valueAppearance);

      if (value != null) {
        setValue(value);
      }

      if (alignToEnd) {
        alignToEnd(labelView);
        alignToEnd(valueView);
      }

      // A margin of 0 leaves the layout params alone; otherwise the margin goes on top in a
      // vertical layout and on the start side in a horizontal one.
      if (valueMargin != 0) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) valueView.getLayoutParams();
        if (getOrientation() == LinearLayout.VERTICAL) {
          layoutParams.topMargin = valueMargin;
        } else {
          CompatHelpers.setMarginStart(layoutParams, valueMargin);
        }
        valueView.setLayoutParams(layoutParams);
      }
    } finally {
      // Recycling in finally returns the TypedArray even if a lookup or cast above throws.
      a.recycle();
    }
  }

  public final void setLabel(@StringRes int label) {
    setLabel(getResources().getString(label));
  }

  public final void setLabel(@NonNull String label) {
    labelView.setText(label);
  }

  public final void setValue(@StringRes int value) {
    setValue(getResources().getString(value));
  }

  public final void setValue(@NonNull String value) {
    valueView.setText(value);
  }

  private static void alignToEnd(View view) {
    // The cast requires LinearLayout layout params on the view; gravity END then moves it to the
    // end edge.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
    layoutParams.gravity = Gravity.END;
    view.setLayoutParams(layoutParams);
  }
}
