/*
 * Builds the future that processes one reported event. It logs the event at fine level and starts
 * parallel reads: promotion counts, shown promotions for every account and for the null account,
 * event counters, and a pseudonymous token when there is no account name. When all reads finish
 * they give the triggered promotions. These pass through selection, async step 0, eligibility and
 * the processing-time step. Any Throwable anywhere in the chain becomes a logged warning and a
 * false result.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TriggerEventProcessor implements FutureSupplier {
   public final PromotionsManager manager;
   public final EventProcessor promotionsContext;
   public final PromotionEvent event;
  public final long startElapsedMillis;
  public final TriggerInfo triggerInfo;

   public TriggerEventProcessor(PromotionsManager promotionsManager, PromotionEvent promotionEvent, EventProcessor promotionsContext, TriggerInfo triggerInfo, long j) {
     this.manager = promotionsManager;
    this.event = promotionEvent;
     this.promotionsContext = promotionsContext;
     this.triggerInfo = triggerInfo;
    this.startElapsedMillis = j;
  }

   @Override
   public final ListenableFuture getFuture() {
    // The repeated case checks always choose the Spacing here, because eventCase is already 1.
    if (this.event.eventCase == 1) {
       PromotionsManager.logger.atFine().withInjectedLogSite("com/google/android/libraries/internal/growth/growthkit/internal/promotions/impl/PromotionsManagerImpl",
                       "logReportedEvent", 141, "PromotionsManagerImpl.java")
               .log("Processing CC event. Code [%d] Source [%d] Package [%s].",
                (this.event.eventCase == 1 ? (Spacing) this.event.event : Spacing.DEFAULT_INSTANCE)
                    .precision,
            (this.event.eventCase == 1 ? (Spacing) this.event.event : Spacing.DEFAULT_INSTANCE).unit,
               (this.event.eventCase == 1 ? (Spacing) this.event.event : Spacing.DEFAULT_INSTANCE).label);
     }

     if (this.event.eventCase == 2) {
       // Checking isEnabled first avoids building node strings when fine logging is off.
       if (PromotionsManager.logger.atFine().isEnabled()) {
          VisualElementEvent veEvent = this.event.eventCase == 2 ? (VisualElementEvent) this.event.event : VisualElementEvent.DEFAULT_INSTANCE;
          UserEventType action = UserEventType.forNumber(veEvent.userEvent);
         PromotionsManager.logger
                   .atFine()
                   .withInjectedLogSite("com/google/android/libraries/internal/growth/growthkit/internal/promotions/impl/PromotionsManagerImpl",
                           "logReportedEvent", 153, "PromotionsManagerImpl.java")
                   .log(
                           "Processing VE event. Nodes [%d], Action [%s].",
                           veEvent.nodes.size(), (action == null ? UserEventType.UNKNOWN : action).name());
          // Nodes are numbered from 1 in the log, so the first node appears as "Node[1]".
          for (int i = 0; i < veEvent.nodes.size(); i++) {
            PromotionsManager.logger
                     .atFine()
                     .withInjectedLogSite("com/google/android/libraries/internal/growth/growthkit/internal/promotions/impl/PromotionsManagerImpl",
                             "logReportedEvent", 160, "PromotionsManagerImpl.java")
                     .log(
                             "  Node[%d]: [%s]",
                             i + 1, TextUtils.join(",", ((VisualElementPath) veEvent.nodes.get(i)).ids));
          }
        }
      }
    final EventProcessor promotionsContext = this.promotionsContext;
    final TriggerInfo triggerInfo = this.triggerInfo;
    // The elapsed time when processing starts is passed to ProcessingTimeFunction along with the
    // submission time.
    final long elapsedRealtime = SystemClock.elapsedRealtime();
    // The cast requires the EventProcessor to be a GnpComponent; anything else throws
    // ClassCastException.
    GnpComponent component = (GnpComponent) promotionsContext;
        ListenableFuture countsFuture = ((AccountStore) component.promotionStores.forAccount(triggerInfo.accountName)).readAll();
        ListenableFuture propertiesFuture = Futures.transform(countsFuture, new MultiStepFunction(2), Identity.INSTANCE);
        Set set = new HashSet<>();
        // Shown-promotion stores are read for every known account and also for the null account.
        // ObjectRunnable case 17 builds the result once all reads complete.
        for (String s : (List<String>) component.accountNames.get()) {
          set.add(((AccountStore) component.shownPromotionStores.forAccount(s)).readAll());
        }
        set.add(((AccountStore) component.shownPromotionStores.forAccount(null)).readAll());
        ListenableFuture attributesFuture = SdkUtils.combineCancelling(set).call(new ObjectRunnable(set, 17), Identity.INSTANCE);
    ListenableFuture ineligibleEventsFuture = ((AccountStore) component.eventCounterStores.forAccount(triggerInfo.accountName)).readAll();
    // The token is fetched only when the account name is null or empty. Otherwise an already
    // completed absent value is used.
    ListenableFuture eventIdTokenFuture = TextUtils.isEmpty(triggerInfo.accountName)
      ? Futures.transform(((PseudonymousIdHelper) component.pseudonymousIdHelper.get()).getToken(), new MultiStepFunction(3), Identity.INSTANCE)
      : SdkUtils.immediateFuture(Absent.INSTANCE);
        // The callable runs only after all four reads have completed.
        ListenableFuture triggeredPromotionsFuture = SdkUtils
                  .combineCancellingVarargs(propertiesFuture, attributesFuture, ineligibleEventsFuture, eventIdTokenFuture)
                  .call(new TriggeredPromotionsCallable(component, attributesFuture, propertiesFuture, ineligibleEventsFuture, eventIdTokenFuture, triggerInfo), Identity.INSTANCE);
    // catching wraps the whole chain, so a failure at any stage goes to MultiStepFunction(0),
    // which logs it and yields false.
    return Futures.catching(
        Futures.transform(
            ChainableFuture.from(
                Futures.transformAsync(
                    Futures.transformAsync(
                        ChainableFuture.from(
                            Futures.transformAsync(
                                triggeredPromotionsFuture,
                                new PromotionSelectionFunction(component, triggerInfo), Identity.INSTANCE)),
                        new MultiStepAsyncFunction(promotionsContext, 0), Identity.INSTANCE),
                    new PromotionEligibilityFunction(component, triggerInfo), Identity.INSTANCE)),
            new ProcessingTimeFunction(this.manager, elapsedRealtime, this.startElapsedMillis), Identity.INSTANCE),
        Throwable.class, new MultiStepFunction(0), Identity.INSTANCE);
    }

}
