/*
 * Filters a list of triggered promotions by their targeting rules. It first reads four maps from
 * its futures: properties, attributes, events and token values. Each promotion is then tested
 * against a context built from the account name, its id, the promotion holder and those maps.
 * Promotions that pass are counted and kept in input order, and those that fail are logged and
 * dropped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class TargetingFilterCallable implements Callable {
  public final ListenableFuture propertiesFuture;
  public final ListenableFuture attributesFuture;
  public final ListenableFuture ineligibleEventsFuture;
  public final ListenableFuture eventIdTokenFuture;
   public final GnpComponent gnpComponent;
   public final TriggerInfo triggerInfo;
  public final List triggeredPromotions;

   public TargetingFilterCallable(GnpComponent gnpComponent, TriggerInfo triggerInfo, List triggeredPromotions, ListenableFuture propertiesFuture, ListenableFuture attributesFuture, ListenableFuture ineligibleEventsFuture, ListenableFuture eventIdTokenFuture) {
     this.gnpComponent = gnpComponent;
     this.triggerInfo = triggerInfo;
     this.triggeredPromotions = triggeredPromotions;
     this.propertiesFuture = propertiesFuture;
     this.attributesFuture = attributesFuture;
     this.ineligibleEventsFuture = ineligibleEventsFuture;
     this.eventIdTokenFuture = eventIdTokenFuture;
  }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
     Map map = (Map) propertiesFuture.get();
     Map map2 = (Map) attributesFuture.get();
     FrozenMap event = (FrozenMap) ineligibleEventsFuture.get();
     Map map3 = (Map) eventIdTokenFuture.get();
     LoggingApi logCall = GnpComponent.LOGGER.atFine().withInjectedLogSite(
        "com/google/android/libraries/internal/growth/growthkit/internal/promotions/impl/TriggeringEventProcessor",
            "filterPromotionsBasedOnTargeting", 472, "TriggeringEventProcessor.java");
    final TriggerInfo triggerInfo = this.triggerInfo;
    List list = this.triggeredPromotions;
    String str = triggerInfo.accountName;
    logCall.log("Checking targeting for [%d] triggered promotions for account [%s].", list.size(), str);
    ArrayList arrayList = new ArrayList();
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      final GnpComponent gnpComponent = this.gnpComponent;
      ThreadCallback threadCallback = (ThreadCallback) iterator.next();
      Promotion promotion = threadCallback.promotion;
      // A targeting evaluator is taken from the provider for each promotion. A missing rule or id
      // falls back to its default instance.
      final TargetingEvaluator evaluator = (TargetingEvaluator) gnpComponent.targetingEvaluator.get();
      Body targeting = promotion.targetingRule;
      if (targeting == null) {
        targeting = Body.DEFAULT_INSTANCE;
       }
       PromotionId promotionId = promotion.promotionId;
       if (promotionId == null) {
         promotionId = PromotionId.DEFAULT_INSTANCE;
       }
       if (!evaluator.test(targeting, new TargetingContext(str, promotionId, threadCallback, FrozenMap.copyOf(map), FrozenMap.copyOf(map2),
              FrozenMap.copyOf(event), FrozenMap.copyOf(map3)))) {
        // A failed promotion is reported through failureLogger and left out of the result.
        gnpComponent.failureLogger.logFailure(threadCallback, "Failed Targeting.");
       } else {
        MetricsComponent metrics = (MetricsComponent) gnpComponent.metrics.get();
         String label = gnpComponent.metricsLabel;
        ((Counter) metrics.targetingCounter.get()).increment(label);
         arrayList.add(threadCallback);
       }
     }
     return arrayList;
   }
}
