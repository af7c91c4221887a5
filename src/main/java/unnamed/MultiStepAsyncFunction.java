package unnamed;

/**
 * One step of a promotion's processing: kind 0 keeps the selected promo only where its UI type
 * can be shown now, kind 2 logs a shown promotion, kind 3 shows the promo that passed its
 * conditions and gives whether it did, kind 6 gives a promotions cache's read result.
 */
public final class MultiStepAsyncFunction implements AsyncTransform {
    private final Object target;
    private final int kind;

    public MultiStepAsyncFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object input) {
        switch (kind) {
            case 0: {
                Result selected = (Result) input;
                if (selected.isPresent()) {
                    ThreadCallback promo = (ThreadCallback) selected.get();
                    UiTypeHandler handler = handlerFor(promo);
                    if (handler == null || !handler.canShow(uiType(promo))) {
                        ((GnpComponent) target).failureLogger.logFailure(promo, "No UI can show it now.");
                        return SdkUtils.immediateFuture(Absent.INSTANCE);
                    }
                }
                return SdkUtils.immediateFuture(selected);
            }
            case 2:
                GnpComponent.LOGGER.atInfo().log("Promotion shown: %s", input);
                return SdkUtils.immediateFuture(null);
            case 3: {
                Result passed = (Result) input;
                if (!passed.isPresent()) {
                    return SdkUtils.immediateFuture(false);
                }
                ThreadCallback promo = (ThreadCallback) passed.get();
                return handlerFor(promo).render(promo, uiType(promo));
            }
            case 6:
                return SdkUtils.immediateFuture(input);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    private static UiType uiType(ThreadCallback promo) {
        UiConfig config = promo.promotion.uiConfig;
        UiType type = UiType.forNumber((config == null ? UiConfig.DEFAULT_INSTANCE : config).uiType);
        return type == null ? UiType.UITYPE_NONE : type;
    }

    private UiTypeHandler handlerFor(ThreadCallback promo) {
        Provider handler = (Provider) ((GnpComponent) target).uiTypeHandlers.get(uiType(promo));
        return handler == null ? null : (UiTypeHandler) handler.get();
    }
}
