/*
 * Builds one ViewPager page per crash sample, each a selectable monospace TextView inside a
 * ScrollView, in the order setTraces received the samples. The text views are also kept by
 * position, so that a later setTraces can change the text of pages already built as well as
 * telling the pager the data changed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;

/** The stack traces of a crash cluster, a page each, newest app version first. */
public final class StackTracePagerAdapter extends PagerAdapter {
  private final Context context;
  private final List<ErrorClustersResponse.Sample> traces = new ArrayList<>();
  /**
   * Indexed by page position. It holds null where a page was never built, and it only grows.
   */
  private final List<TextView> texts = new ArrayList<>();

  public StackTracePagerAdapter(Context context) {
    this.context = context;
  }

  /** Shows these traces; pages already made show the new trace at their position. */
  public void setTraces(List<ErrorClustersResponse.Sample> samples) {
    traces.clear();
    traces.addAll(samples);
    // This stops at the shorter list. Text views past the new trace count keep their old text.
    for (int i = 0; i < texts.size() && i < traces.size(); i++) {
      if (texts.get(i) != null) {
        texts.get(i).setText(traces.get(i).stackTrace);
      }
    }
    notifyDataSetChanged();
  }

  public ErrorClustersResponse.Sample getTrace(int position) {
    return traces.get(position);
  }

  @Override
  public int getCount() {
    return traces.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    TextView text = new TextView(context);
    text.setTypeface(Typeface.MONOSPACE);
    text.setTextIsSelectable(true);
    text.setText(traces.get(position).stackTrace);
    // Fills the gap with nulls so the index equals the position. For example, building page 3
    // while size is 1 adds nulls at 1 and 2, and the text is then appended at 3.
    while (texts.size() < position) {
      texts.add(null);
    }
    if (position < texts.size()) {
      texts.set(position, text);
    } else {
      texts.add(text);
    }
    ScrollView page = new ScrollView(context);
    page.addView(text);
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The page object is the ScrollView returned by instantiateItem, so identity is the match.
    return view == object;
  }

  /** "Stack trace 2 of 3". */
  @Override
  public CharSequence getPageTitle(int position) {
    // Positions are zero-based, so position 1 of 3 traces gives the arguments 2 and 3.
    return context.getString(R.string.stacktrace_page_title, position + 1, traces.size());
  }
}
