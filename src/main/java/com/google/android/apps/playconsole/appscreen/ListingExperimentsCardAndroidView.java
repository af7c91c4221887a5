/*
 * Card that lists store listing experiments as rows, plus a chart that can be shown or hidden.
 * Each row has a name with subtitle, status text, an icon and a background colour. bind must run
 * before bindExperiments, because rows are built with the presenter's rowFactory, which bind
 * copies into a field. bindExperiments rebuilds the list from scratch on each call, placing a
 * divider before the first row and after every row. Card clicks and button clicks both go to
 * presenter.onAction.
 */
package com.google.android.apps.playconsole.appscreen;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import com.google.android.apps.playconsole.charts.ListingExperimentsChartAndroidView;

import java.util.List;

import unnamed.BaseCard;
import unnamed.ChartDataSource;
import unnamed.ColorStateLists;
import unnamed.ExperimentLabels;
import unnamed.ExperimentsActionListener;
import unnamed.ExperimentsClickListener;
import unnamed.ListingExperiment;
import unnamed.ListingExperimentsCard;
import unnamed.ListingExperimentsPresenter;
import unnamed.ListingRowListener;
import unnamed.RowFactory;

/**
 * A card to show the user what store listing experiments they have and how they have done.
 */
public class ListingExperimentsCardAndroidView extends BaseCard implements ListingExperimentsCard {
  private Button actionButton;

  public ListingExperimentsCardAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  /**
   * Holds the experiment rows and dividers; bindExperiments empties and refills it.
   */
  private LinearLayout listContainer;
  public ListingExperimentsPresenter presenter;

  private ListingExperimentsChartAndroidView chart;
  /**
   * Copied from the presenter in bind; bindExperiments needs it for the inflater, the context and
   * the dividers.
   */
  private RowFactory rowFactory;

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    TextView title = (TextView) findViewById(R.id.info_title);
    title.setText(R.string.account_enroll);
    listContainer = (LinearLayout) findViewById(R.id.experiment_holder);
    chart = (ListingExperimentsChartAndroidView) findViewById(R.id.card_chart);
    setTitleResource(R.string.listing_experiments_card_title);
    setIconResource(R.drawable.ic_cards_info_golden);
    setDescriptionResource(R.string.listing_experiments_card_text);
    actionButton = (Button) findViewById(R.id.action_button);
  }

  @Override
  public final void bind(ListingExperimentsPresenter presenter) {
    this.presenter = presenter;
    rowFactory = presenter.rowFactory;
    setOnClickListener(new ExperimentsClickListener(presenter));
    actionButton.setOnClickListener(new ExperimentsActionListener(presenter));
  }

  /**
   * Populates the card with listing experiments data.
   *
   * @param experiments A list of listing experiments data to populate the card.
   */
  @Override
  public final void bindExperiments(List<ListingExperiment> experiments) {
    // Clearing first makes repeated calls replace the rows instead of appending to them. An empty
    // list still leaves one divider, and three experiments give 3 rows and 4 dividers, 7 children
    // in all.
    listContainer.removeAllViews();
    listContainer.addView(rowFactory.createDivider(listContainer));
    for (ListingExperiment experiment : experiments) {
      ListingRowListener listener = new ListingRowListener(this, experiment);
      // Inflated with the container as parent but attachToRoot false. The row gets the container's
      // layout params but is added explicitly below, once it is filled in.
      View row = rowFactory.inflater.inflate(R.layout.listing_experiment_row, listContainer, false);
      // The name line renders as "name (subtitle)". The status text resource is chosen from four
      // strings by status and result, then formatted with the experiment count. The icon likewise
      // depends on both status and result.
      Resources resources = listContainer.getResources();
      ((TextView) row.findViewById(R.id.experiment_name)).setText(String.format("%1$s (%2$s)",
          experiment.getName(), ExperimentLabels.formatSubtitle(experiment, resources)));
      ((TextView) row.findViewById(R.id.experiment_status)).setText(resources.getString(
          ExperimentLabels.selectStatusText(experiment.getStatus(), experiment.getResult(),
              R.string.experiment_status_running, R.string.experiment_status_better, R.string.experiment_status_not_better, R.string.experiment_status_stopped),
          Integer.valueOf(experiment.getCount())));
      ((ImageView) row.findViewById(R.id.experiment_icon)).setImageResource(
          ExperimentLabels.getStatusIcon(experiment.getStatus(), experiment.getResult()));
      Context context = rowFactory.context;
      ListingExperiment.Status status = experiment.getStatus();
      experiment.getResult();
      // The background colour depends on status alone and is resolved through the row factory's
      // context.
      row.setBackgroundColor(ColorStateLists.getColor(context, ExperimentLabels.getStatusColor(status)));
      // Each row gets its own listener, which holds this card and that row's experiment.
      row.setOnClickListener(listener);
      listContainer.addView(row);
      listContainer.addView(rowFactory.createDivider(listContainer));
    }
  }

  @Override
  public final void bindDataSource(ChartDataSource dataSource) {
    dataSource.chart = chart;
  }

  @Override
  public final void setChartVisible(boolean visible) {
    // Hiding uses GONE, so the chart takes no space in the card.
    chart.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * Handles clicking on the card and action button.
   */
  public static final void onCardClick(ListingExperimentsPresenter presenter) {
    presenter.onAction();
  }

  public static final void onActionClick(ListingExperimentsPresenter presenter) {
    presenter.onAction();
  }
}
