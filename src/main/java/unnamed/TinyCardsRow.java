package unnamed;

import java.util.List;

/** A row of tiny cards; each card of the class is bound to the presenter at its position. */
public interface TinyCardsRow<V extends TinyCardView> {
    void bindCards(Class<V> cardClass, List<? extends TinyCardPresenter<V, ?>> cards);
}
