package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A tap on a variant's row header of a listing experiment: opens or closes its details. */
public final class ResultRowClickListener implements View.OnClickListener {
  private final ExperimentResultsAdapter adapter;
  private final int index;

  public ResultRowClickListener(ExperimentResultsAdapter adapter, ViewGroup detailGroup, ExperimentResult result,
      int index) {
    this.adapter = adapter;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    adapter.toggle(index);
  }
}
