package unnamed;

/** A section title among the app screen's cards. */
public interface SectionTitleCard {
    /** 17 titles the "last month" section, 18 the "all time" one. */
    void setTitle(int type);
}
