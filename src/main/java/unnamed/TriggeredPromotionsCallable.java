package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The account's promotions that the reported event triggers, in their order: those not expired,
 * not shown before, with a trigger that matches the event.
 */
public final class TriggeredPromotionsCallable implements Callable {
    private final Future shownRecords;
    private final Future promotions;
    private final TriggerInfo triggerInfo;

    public TriggeredPromotionsCallable(GnpComponent component, Future shownRecords, Future promotions,
            Future ineligibleEvents, Future eventIdToken, TriggerInfo triggerInfo) {
        this.shownRecords = shownRecords;
        this.promotions = promotions;
        this.triggerInfo = triggerInfo;
    }

    @Override
    public Object call() throws ExecutionException {
        Map shown = (Map) SdkUtils.getDone(shownRecords);
        List triggered = new ArrayList();
        for (Object each : (List) SdkUtils.getDone(promotions)) {
            Promotion promotion = (Promotion) each;
            if (GnpComponent.isExpired(promotion) || shown.containsKey(PromotionKeys.keyOf(promotion))) {
                continue;
            }
            for (Object trigger : promotion.triggers) {
                if (matches((PromotionEvent) trigger, triggerInfo.event)) {
                    PromoContextBuilder builder = ThreadCallback.builder();
                    builder.accountName = triggerInfo.accountName;
                    triggered.add(builder.setPromotion(promotion).setTriggerTime(triggerInfo.timeMillis).build());
                    break;
                }
            }
        }
        return triggered;
    }

    /**
     * A Clearcut trigger matches an event of its log source and code (and app, where it names one);
     * a visual element trigger matches the user's event on an element at its path.
     */
    private static boolean matches(PromotionEvent trigger, PromotionEvent event) {
        if (trigger.eventCase != event.eventCase) {
            return false;
        }
        if (event.eventCase == 1) {
            Spacing expected = (Spacing) trigger.event;
            Spacing reported = (Spacing) event.event;
            return expected.unit == reported.unit && expected.precision == reported.precision
                    && (expected.label.isEmpty() || expected.label.equals(reported.label));
        }
        VisualElementEvent expected = (VisualElementEvent) trigger.event;
        VisualElementEvent reported = (VisualElementEvent) event.event;
        return expected.userEvent == reported.userEvent && path(expected).equals(path(reported));
    }

    /** The path of the event's element: its last node's. */
    private static List path(VisualElementEvent event) {
        return event.nodes.isEmpty()
                ? List.of()
                : ((VisualElementPath) event.nodes.get(event.nodes.size() - 1)).ids;
    }
}
