package unnamed;

/** A tiny card of the app screen's rows, as its presenter sees it. */
public interface TinyCardView {
    void setCount(long count);

    void setPresenter(TinyCardPresenter<?, ?> listener);
}
