package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the promotions of the UI types its renderer claims, in the activity of the GrowthKit
 * handler that is registered at the time, on the main thread.
 */
public final class UiTypeHandler {
    private final PromoRenderer renderer;
    /** Gives the registered handler, null while none is. */
    private final Provider handlers;

    public UiTypeHandler(PromoRenderer renderer, Provider handlers) {
        this.renderer = renderer;
        this.handlers = handlers;
    }

    /** What must finish before a promo is shown: nothing more than the promotion's own steps. */
    public List getPreconditions() {
        return new ArrayList();
    }

    /** Whether a promo of the type can be shown now: a handler is registered and ready for it. */
    public boolean canShow(UiType type) {
        GrowthKitHandler handler = (GrowthKitHandler) handlers.get();
        return handler != null && handler.active && renderer.isPromoType(type);
    }

    /** Renders the promo where it can still be shown; gives whether it was. */
    public ListenableFuture render(ThreadCallback promo, UiType type) {
        ValueFuture shown = new ValueFuture();
        new MainThreadExecutor().execute(() -> {
            boolean showing = canShow(type);
            if (showing) {
                renderer.render(((GrowthKitHandler) handlers.get()).activity, promo);
            }
            shown.set(showing);
        });
        return shown;
    }
}
