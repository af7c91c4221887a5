/*
 * Maps a numeric section type to a header string resource and shows it as the view's text.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import unnamed.SectionTitleCard;

/** Card containing the title of the section. */
public class SectionTitleCardAndroidView extends TextView implements SectionTitleCard {
  public SectionTitleCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Only types 17 and 18 are accepted, mapping to the last-month and all-time headers; any other
   * value throws RuntimeException before the text is touched.
   */
  @Override
  public final void setTitle(int type) {
    int resId;
    if (type == 17) {
      resId = R.string.last_month_section_header;
    } else if (type == 18) {
      resId = R.string.all_time_section_header;
    } else {
      throw new RuntimeException("Invalid section title");
    }
    setText(resId);
  }
}
