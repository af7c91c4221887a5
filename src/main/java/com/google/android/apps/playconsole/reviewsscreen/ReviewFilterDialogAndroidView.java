/*
 * A filter dialog made of five rating checkboxes, a filter-type spinner, an app spinner and a
 * start and end date. onFinishInflate wires the controls to listener objects that each receive
 * this view. init stores the presenter and fills both spinners from the presenter's maps: the
 * visible label is the key and the stored value is looked up from it, with a hint string at
 * position 0. getFilterParams reads the controls into a ReviewFilterParams, and setFilterParams
 * puts one back into the controls. Both spinner methods and getFilterParams use the presenter, so
 * init must come first.
 */
package com.google.android.apps.playconsole.reviewsscreen;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.Collections;
import java.util.List;

import unnamed.DateFormats;
import unnamed.ReviewFilterParams;
import unnamed.RatingCheckedListener;
import unnamed.ApplyFilterClickListener;
import unnamed.CloseFilterClickListener;
import unnamed.EndDateListener;
import unnamed.StartDateListener;
import unnamed.EndDateClickListener;
import unnamed.StartDateClickListener;
import unnamed.ReviewFilterView;
import unnamed.ReviewFilter2;
import unnamed.IterableHelpers;
import unnamed.FrozenMap;
import unnamed.FrozenList;
import unnamed.CivilDate;
import unnamed.ResetFilterClickListener;

/**
 * Filter dialog view for choosing which reviews to show by rating, spinner selections and date
 * range.
 */
public class ReviewFilterDialogAndroidView extends LinearLayout implements ReviewFilterView {

  /**
   * Index i holds the checkbox for i + 1 stars, so index 0 is one star and index 4 is five stars.
   */
  public final CheckBox[] ratingBoxes = new CheckBox[5];
  /**
   * Set by init. populateAppSpinner and getFilterParams read its maps, so they need init to have
   * run.
   */
  public ReviewFilter2 presenter;
  public int pickerState = 0;
  public TextView titleView;
  public Spinner appSpinner;
  public Spinner filterSpinner;
  public TextView startDateView;
  public TextView endDateView;
  /**
   * Both dates are null until setFilterParams supplies them. getFilterParams then passes null for
   * an unset date.
   */
  public CivilDate startDate;
  public CivilDate endDate;
  private TextView resetView;
  private ImageButton closeButton;
  private Button applyButton;

  public ReviewFilterDialogAndroidView(Context context) {
    super(context);
  }

  public ReviewFilterDialogAndroidView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReviewFilterDialogAndroidView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Finds the views for all buttons and filters and sets their listeners.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    titleView = findViewById(R.id.review_filter_title);

    // Ratings stars.
    ratingBoxes[0] = findViewById(R.id.star_one);
    ratingBoxes[1] = findViewById(R.id.star_two);
    ratingBoxes[2] = findViewById(R.id.star_three);
    ratingBoxes[3] = findViewById(R.id.star_four);
    ratingBoxes[4] = findViewById(R.id.star_five);

    // A single listener instance is shared by all five boxes.
    RatingCheckedListener checkedlistener = new RatingCheckedListener(this);

    for (int i = 0; i < ratingBoxes.length; i++) {
      CheckBox checkBox = ratingBoxes[i];
      // The named argument "count" is the star number. For example, index 2 gets count 3.
      CharSequence content = LegacyDownloader.formatNamedArgs(getContext(),
          R.string.review_filter_stars_content_description, new Object[] {"count", i + 1});
      checkBox.setContentDescription(content);
      checkBox.setOnCheckedChangeListener(checkedlistener);
    }

    filterSpinner = findViewById(R.id.review_filter_spinner);
    appSpinner = findViewById(R.id.app_filter_spinner);

    startDateView = findViewById(R.id.date_range_from);
    endDateView = findViewById(R.id.date_range_to);

    // The date-set listeners are created once here and handed to the click listeners of the two
    // date containers.
    StartDateListener startDateSetListener = new StartDateListener(this);
    EndDateListener endDateSetListener = new EndDateListener(this);

    // Image button for closing the filter.
    closeButton = findViewById(R.id.close_filter_dialog);
    closeButton.setOnClickListener(new CloseFilterClickListener(this));

    // Apply filter button.
    applyButton = findViewById(R.id.filter_button);
    applyButton.setOnClickListener(new ApplyFilterClickListener(this));

    // Reset filters.
    resetView = findViewById(R.id.reset_view_default);
    resetView.setOnClickListener(new ResetFilterClickListener(this));

    // The whole date container is clickable, not only the text inside it.
    findViewById(R.id.date_range_from_container)
        .setOnClickListener(new StartDateClickListener(this, startDateSetListener));
    findViewById(R.id.date_range_to_container)
        .setOnClickListener(new EndDateClickListener(this, endDateSetListener));

  }

  /**
   * Attaches the presenter, fills the filter spinner and then the app spinner.
   * @param presenter the controller class that initiated this view.
   */
  @Override
  public final void init(ReviewFilter2 presenter) {
    this.presenter = presenter;

    // The list is the hint at position 0 followed by the keys of filterOptions in the map's
    // iteration order. A position p above 0 therefore points to the (p-1)th key.
    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this.getContext(),
        R.layout.spinner_rating_item, FrozenList.copyOf(IterableHelpers.concat(
            Collections.singletonList(getResources().getString(
                R.string.review_filter_default_rating_hint)),
            this.presenter.filterOptions.keySet())));
    filterSpinner.setAdapter(spinnerAdapter);

    // Runs after the presenter is stored, because populateAppSpinner reads presenter.appOptions.
    populateAppSpinner();
  }

  /**
   * Populates the app spinner from the presenter's apps, if there are any. Can run afterwards for
   *    updates if needed.
   */
  @Override
  public final void populateAppSpinner() {
    FrozenMap devices = presenter.appOptions;
    // When there are no apps, the adapter is left unchanged and the spinner keeps whatever it
    // showed before.
    if (!devices.isEmpty()) {
      ArrayAdapter<String> appAdapter = new ArrayAdapter<String>(this.getContext(),
          R.layout.spinner_rating_item, FrozenList.copyOf(IterableHelpers.concat(
              Collections.singletonList(getResources().getString(
                  R.string.review_filter_default_app_hint)),
              FrozenList.copyOf(devices.keySet()))));
      appSpinner.setAdapter(appAdapter);
    }
  }

  /**
   * Builds the filter params from the current selections.
   * @return the params; a full set of star values is reported as null ratings.
   */
  @Override
  public final ReviewFilterParams getFilterParams() {

    // Extract the ratings from the boxes.
    FrozenList.Builder<Integer> selectedRatings = FrozenList.builder();
    // Checked boxes are collected in ascending star order. For example, checked indices 1 and 3
    // give [2, 4].
    int i = 0;
    while (i < ratingBoxes.length) {
      if (ratingBoxes[i].isChecked()) {
        int star = i + 1;
        selectedRatings.add(star);
      }
      i += 1;
    }

    List<Integer> selectedNumericRatings = selectedRatings.build();
    // Because the list is built in ascending order, all five boxes checked always equals [1, 2, 3,
    // 4, 5]. That case becomes null, the same convention setFilterParams reads as "all stars". No
    // boxes checked stays an empty list, not null.
    if (selectedNumericRatings
        .equals(FrozenList.of(1, 2, 3, 4, 5))) {
      selectedNumericRatings = null;
    }

    // The position is saved along with the looked-up value so that setFilterParams can restore the
    // selection.
    int appSpinnerPos = appSpinner.getSelectedItemPosition();
    // Map the app spinner selection to its value in the presenter.
    String persistentAppId = presenter.appOptions.get((String) appSpinner.getSelectedItem());

    String requestTypePersistentStringKey = (String) filterSpinner.getSelectedItem();
    int spinnerFilterPos = filterSpinner.getSelectedItemPosition();
    // The selected label is a key into filterOptions, and the result is the Integer filter type
    // stored in the params.
    Integer requestTypeEnumEncoded = presenter.filterOptions.get(requestTypePersistentStringKey);

    // The dates are sent as epoch milliseconds, or null when unset.
    Long checkStartDate = (startDate == null ? null : startDate.millis);
    Long checkEndDate = (endDate == null ? null : endDate.millis);

    return ReviewFilterParams.builder()
        .setRatings(selectedNumericRatings)
        .setAppId(persistentAppId)
        .setAppPosition(appSpinnerPos)
        .setFilterType(requestTypeEnumEncoded)
        .setFilterPosition(spinnerFilterPos)
        .setStartDate(checkStartDate)
        .setEndDate(checkEndDate)
        .build();
  }

  /**
   * Sets the view state for the reviews and processes data for display.
   * @param params the view filter params.
   */
  @Override
  public final void setFilterParams(ReviewFilterParams params) {

    // A box missing from the list is cleared.
    List<Integer> filteredRatings = params.getRatings();
    // A null list means all five stars are enabled.
    if (filteredRatings == null) {
      for (CheckBox box : ratingBoxes) {
        box.setChecked(true);
      }
    } else {
      // Clearing every box first means any star absent from the list ends up unchecked.
      for (CheckBox box : ratingBoxes) {
        box.setChecked(false);
      }
      for (int rating : filteredRatings) {
        // Silently drop invalid values.
        if (rating > 0 && rating <= 5) {
          ratingBoxes[rating - 1].setChecked(true);
        }
      }
    }

    // The selection is restored by position. This matches what getFilterParams saved only if the
    // spinner contents have not changed since.
    filterSpinner.setSelection(params.getFilterPosition());
    appSpinner.setSelection(params.getAppPosition());

    // A null date leaves the current field and its text as they were rather than clearing them.
    if (params.getStartDate() != null) {
      startDate = new CivilDate(params.getStartDate());
      startDateView.setText(DateFormats.formatShortDate(startDate));
    }

    if (params.getEndDate() != null) {
      endDate = new CivilDate(params.getEndDate());
      endDateView.setText(DateFormats.formatShortDate(endDate));
    }
  }

  private static DatePickerDialog createDatePickerDialog(Context context, int theme,
      DatePickerDialog.OnDateSetListener listener, CivilDate date) {
    // DatePickerDialog counts months from 0, so the month from CivilDate is shifted down by one.
    // For example, 12 becomes 11.
    return new DatePickerDialog(context, theme, listener, date.getYear(), date.getMonth() - 1,
        date.getDay());
  }

  /**
   * Passes the context, theme, listener and date through to createDatePickerDialog.
   */
  public static DatePickerDialog buildDatePickerDialog(ReviewFilterDialogAndroidView view,
      Context context, int theme, DatePickerDialog.OnDateSetListener listener, CivilDate date) {
    return createDatePickerDialog(context, theme, listener, date);
  }

}
