package unnamed;

/** A user's action that is logged, with its interaction type. */
public enum AnalyticsEvent {
  REVIEW_SHARE(2);

  public final int type;

  AnalyticsEvent(int type) {
    this.type = type;
  }
}
