package unnamed;

/** The filter dialog's view, as its presenter drives it. */
public interface ReviewFilterView {
  void init(ReviewFilter2 presenter);

  void populateAppSpinner();

  ReviewFilterParams getFilterParams();

  void setFilterParams(ReviewFilterParams params);
}
