/*
 * Resolves a GrowthKitHandler on every get by fetching a HandlerReference from the wrapped
 * provider and reading the current value of its atomic reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceProvider implements Provider {
    private final Provider handlerReferenceProvider;

    public ReferenceProvider(Provider handlerReferenceProvider) {
        this.handlerReferenceProvider = handlerReferenceProvider;
    }

    @Override
    public final GrowthKitHandler get() {
        HandlerReference handlerReference = (HandlerReference) this.handlerReferenceProvider.get();
        // getClass serves as a null check and throws NullPointerException if the provider returns
        // null.
        handlerReference.getClass();
        // The reference is read at call time, so a handler stored later is seen, and null comes
        // back while none is held.
        return (GrowthKitHandler) ((AtomicReference) handlerReference.reference).get();
    }
}
