/*
 * Returns one fixed value per index from b(), so a single class stands in for many small
 * providers. Indexes 0, 2 and 3 give the dialog, tap target and tooltip UI types used by the
 * holder classes. Other indexes give a URI default, an executor, option objects, settings or a
 * flag value. Any index outside 0 to 19 gives the review dialog type. The builder and constructor
 * cases make new objects on each call to b().
 */
package unnamed;

import java.util.concurrent.Executors;

/** Supplies a fixed value selected by the index given to the constructor. */
public final class IndexedSupplier implements gak {
    /**
     * Set once in the constructor; it picks the branch in b() for the life of the object.
     */
    private final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }


    /**
     * Reads the current long from the shared flag supplier on each call rather than caching it;
     * index 18 returns this value.
     */
    public static final Long getLongValue() {
        return FlagSupplier.INSTANCE.get().value();
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0:
                UiType dialogType = UiType.UITYPE_GM_DIALOG;
                // Calling getClass() on the value acts as a null check, so a null can never leave
                // b() from this branch.
                dialogType.getClass();
                return dialogType;
            case 1:
                Uri2 uri = UriDefaults.DEFAULT;
                uri.getClass();
                return uri;
            case 2:
                UiType tapTargetType = UiType.UITYPE_GM_TAP_TARGET;
                tapTargetType.getClass();
                return tapTargetType;
            case 3:
                UiType tooltipType = UiType.UITYPE_GM_TOOLTIP;
                tooltipType.getClass();
                return tooltipType;
            case 4:
                // Each call wraps a new single-thread pool in a listening executor, so two calls
                // give two separate pools.
                euh executor = SdkUtils.listeningDecorator(Executors.newFixedThreadPool(1));
                executor.getClass();
                return executor;
            case 5:
                return new eiw();
            case 6:
                return new AccountNameProvider();
            case 7:
                OptionsBuilder syncBuilder = SyncOptions.newBuilder();
                syncBuilder.setEnabled(true);
                return syncBuilder.build();
            case 8:
                FlagOptionsBuilder fetchBuilder = FetchOptions.newBuilder();
                fetchBuilder.setEnabled(true);
                fetchBuilder.setRequired(true);
                return fetchBuilder.build();
            case 9:
                OptionsBuilder scheduleBuilder = ScheduleOptions.newBuilder();
                scheduleBuilder.level = 3;
                return scheduleBuilder.create();
            case 10:
                FlagOptionsBuilder requestBuilder = RequestOptions.newBuilder();
                requestBuilder.level = 3;
                return requestBuilder.create();
            case 11:
                ValueBuilder valueBuilder = iConfigValue.newBuilder();
                valueBuilder.setEnabled(true);
                return valueBuilder.build();
            case 12:
                return new DefaultHandler();
            case 13:
                (Integer.valueOf(10)).getClass();
                return new IntSetting(10);
            case 14:
                (Integer.valueOf(0)).getClass();
                return new IntSetting(0);
            case 15:
                // Autoboxed, so callers receive Boolean.FALSE as an Object.
                return false;
            case 16:
                return new IntOption(1);
            case 17:
                return new IntOption(0);
            case 18:
                return IndexedSupplier.getLongValue();
            case 19:
                UiType customUiType = UiType.UITYPE_GNP_CUSTOM_UI;
                customUiType.getClass();
                return customUiType;
        }
        // Fallback for every index not matched above, such as 20 or -1.
        UiType reviewDialogType = UiType.UITYPE_RATING_NATIVE_STORE_REVIEW_DIALOG;
        reviewDialogType.getClass();
        return reviewDialogType;
    }
}
