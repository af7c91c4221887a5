/*
 * Gathers the R.id values of the releases screen in one nested holder, so its views look them up
 * through ResourceIds.Ids; neither class can be instantiated.
 */
package unnamed;

import com.google.android.apps.playconsole.R;

/** Holds the view ids that the releases screen's views use. */
public final class ResourceIds {
  private ResourceIds() {}

  /** The ids of the releases screen, its tabs and its APK cards. */
  public static final class Ids {
    /**
     * Each id is copied from the generated R class, so an id renamed in the layouts must be
     * renamed here too.
     */
    public static final int toolbarId = R.id.toolbar;
    public static final int tabLayoutId = R.id.tab_layout;
    public static final int viewPagerId = R.id.pager;
    /**
     * The releases_ ids name the list, its state animator and its active, draft and halted
     * sections.
     */
    public static final int recyclerViewId = R.id.releases_recycler_view;
    public static final int stateAnimatorId = R.id.releases_state_animator;
    public static final int activeSectionId = R.id.releases_active_section;
    public static final int draftSectionId = R.id.releases_draft_section;
    public static final int haltedSectionId = R.id.releases_halted_section;
    /**
     * The apk_ ids name the views of an APK card: its detail, overview and canary contents and
     * their fields.
     */
    public static final int detailContentId = R.id.apk_detail_content;
    public static final int versionNameId = R.id.apk_version_name;
    public static final int versionCodeId = R.id.apk_version_code;
    public static final int apiLevelId = R.id.apk_api_level;
    public static final int publishedDateId = R.id.apk_published_date;
    public static final int overviewContentId = R.id.apk_overview_content;
    public static final int canaryContentId = R.id.apk_canary_content;
    public static final int countId = R.id.apk_count;
    public static final int countLabelId = R.id.apk_count_label;
    public static final int updatedTimeId = R.id.apk_updated_time;
    public static final int canaryFractionId = R.id.apk_canary_fraction;

    private Ids() {}
  }
}
