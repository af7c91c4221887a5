/*
 * An immutable filter made only through its Builder. The filter dialog reads the spinner positions
 * back to restore its choices, while matches tests one review against each criterion that was set.
 * Any field left unset in the builder stays null, or 0 for the positions, so a fresh builder's
 * params pass every review.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Which reviews a list shows: their stars, app, whether they have a reply and the days they were
 * written on, with the dialog's spinner positions that chose them. Null means any.
 */
public final class ReviewFilterParams {
  private final List<Integer> ratings;
  private final String appId;
  private final int appPosition;
  private final Integer filterType;
  private final int filterPosition;
  private final Long startDate;
  private final Long endDate;

  /**
   * Package-private, so params come from builder(); each field is taken as the builder holds it at
   * build time.
   */
  ReviewFilterParams(Builder builder) {
    this.ratings = builder.ratings;
    this.appId = builder.appId;
    this.appPosition = builder.appPosition;
    this.filterType = builder.filterType;
    this.filterPosition = builder.filterPosition;
    this.startDate = builder.startDate;
    this.endDate = builder.endDate;
  }

  public static Builder builder() {
    return new Builder();
  }

  public List<Integer> getRatings() {
    return ratings;
  }

  public int getAppPosition() {
    return appPosition;
  }

  public int getFilterPosition() {
    return filterPosition;
  }

  public Long getStartDate() {
    return startDate;
  }

  public Long getEndDate() {
    return endDate;
  }

  /** Whether the review passes: the end date counts to the end of its day. */
  public boolean matches(Review review) {
    // Every clause passes when its field is null. A non-null type of REPLIED keeps reviews with a
    // reply, and any other type keeps those without: with type 2, false must equal hasReply. The
    // start bound is the start of its day. The end bound is the day after the end date and is
    // compared strictly.
    long time = review.getTimestampMillis();
    return (ratings == null || ratings.contains(review.getStarRating()))
        && (appId == null || appId.equals(String.valueOf(review.versionId)))
        && (filterType == null || (filterType == ReviewFilter2.REPLIED) == review.hasReply())
        && (startDate == null || time >= DateFormats.addDays(new CivilDate(startDate), 0).millis)
        && (endDate == null || time < DateFormats.addDays(new CivilDate(endDate), 1).millis);
  }

  /** Collects the params of a {@link ReviewFilterParams}. */
  public static final class Builder {
    List<Integer> ratings;
    String appId;
    int appPosition;
    Integer filterType;
    int filterPosition;
    Long startDate;
    Long endDate;

    public Builder setRatings(List<Integer> ratings) {
      // Copies the list, so later changes to the caller's list leave these ratings unchanged; null
      // stays null and means any star.
      this.ratings = ratings == null ? null : new ArrayList<>(ratings);
      return this;
    }

    public Builder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder setAppPosition(int appPosition) {
      this.appPosition = appPosition;
      return this;
    }

    public Builder setFilterType(Integer filterType) {
      this.filterType = filterType;
      return this;
    }

    public Builder setFilterPosition(int filterPosition) {
      this.filterPosition = filterPosition;
      return this;
    }

    public Builder setStartDate(Long startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder setEndDate(Long endDate) {
      this.endDate = endDate;
      return this;
    }

    /**
     * Fields set after this call do not reach params already built.
     */
    public ReviewFilterParams build() {
      return new ReviewFilterParams(this);
    }
  }
}
