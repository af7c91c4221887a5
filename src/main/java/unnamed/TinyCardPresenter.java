package unnamed;

/** The presenter of a tiny card: shows its figure once loaded, and opens its screen on a tap. */
public abstract class TinyCardPresenter<V extends TinyCardView, D> {
    final ScreenState state;
    private V view;
    D data;

    TinyCardPresenter(ScreenState state) {
        this.state = state;
    }

    public void bind(V view) {
        this.view = view;
        view.setPresenter(this);
        show(data);
    }

    void show(D data) {
        this.data = data;
        if (view != null) {
            display(view, data);
        }
    }

    /** Shows the figure, or what the card shows without one when data is null. */
    protected abstract void display(V view, D data);

    public abstract void onAction();
}
