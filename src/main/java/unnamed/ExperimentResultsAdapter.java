package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.apps.playconsole.widgets.LabeledInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the rows of a listing experiment's variants and keeps, in row order, their headers and
 * the detail groups that a tap on a header opens. Rows carry no action buttons of their own: the
 * list stays empty, and the flags keep the state later rows would take.
 */
public final class ExperimentResultsAdapter {
  public final LayoutInflater inflater;
  public boolean buttonsVisible;
  public boolean buttonsEnabled = true;
  public final List<Button> actionButtons = new ArrayList<>();
  public final List<View> rowHeaders = new ArrayList<>();
  public final List<ViewGroup> detailGroups = new ArrayList<>();

  public ExperimentResultsAdapter(Context context, String experimentName,
      IntentResultDispatcher launcher, ListingExperimentsPresenter presenter) {
    this.inflater = LayoutInflater.from(context);
  }

  /** Fills a labelled value of a row's details. */
  public static void bindLabeledValue(View view, String label, String value) {
    LabeledInfo info = (LabeledInfo) view;
    info.setLabel(label);
    info.setValue(value);
  }

  /** Opens the details of the row and closes the others; a second tap closes them. */
  void toggle(int index) {
    boolean open = detailGroups.get(index).getVisibility() != View.VISIBLE;
    for (int i = 0; i < detailGroups.size(); i++) {
      detailGroups.get(i).setVisibility(open && i == index ? View.VISIBLE : View.GONE);
    }
  }
}
