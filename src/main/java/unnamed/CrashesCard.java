package unnamed;

/** The crashes card, as its presenter sees it. */
public interface CrashesCard {
    void bind(CrashesPresenter presenter);

    void bindChart(ChartHolder holder);

    void setCount(long count);
}
