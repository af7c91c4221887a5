/*
 * Runs the targeting check on the triggered promotions, then reduces the future list of those that
 * passed to its first element or to Absent.
 */
package unnamed;

import java.util.List;

/** Checks the triggered promotions' targeting and selects the first that passes, if any. */
public final class PromotionSelectionFunction implements AsyncTransform {
    private final GnpComponent component;
    private final TriggerInfo triggerInfo;

    public PromotionSelectionFunction(GnpComponent component, TriggerInfo triggerInfo) {
        this.component = component;
        this.triggerInfo = triggerInfo;
    }

    @Override
    public ListenableFuture apply(Object triggered) throws Throwable {
        // For passed [a, b] the result is Result.of(a); for an empty list it is Absent.INSTANCE.
        return Futures.transform(
                new TargetingDataLoader(component, triggerInfo).apply(triggered),
                passed -> ((List) passed).isEmpty() ? Absent.INSTANCE : Result.of(((List) passed).get(0)),
                Identity.INSTANCE);
    }
}
