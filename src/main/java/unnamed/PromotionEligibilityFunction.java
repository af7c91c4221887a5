/*
 * Decides what follows once a promotion has been selected. An absent selection gives an immediate
 * false. A present one does four things: writes a shown record for the account, evaluates the
 * conditions of each content page, collects the UI-type handler's preconditions, and joins all of
 * these with the write. The joined result goes through MultiStepAsyncFunction(manager, 3) to give
 * k. Three metrics steps then branch from k, and the returned future completes from
 * ObjectRunnable(k, 16) only after all three have finished.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PromotionEligibilityFunction implements AsyncTransform {
  public final GnpComponent manager;

  public final TriggerInfo triggerInfo;

  public PromotionEligibilityFunction(GnpComponent gnpComponent, TriggerInfo triggerInfo) {
    this.manager = gnpComponent;
    this.triggerInfo = triggerInfo;
   }

   @Override
   public final ListenableFuture apply(Object o) {
     final GnpComponent manager = this.manager;
     Result optional = (Result) o;
    // With no selection there is nothing to show, so control drops to the false result at the end.
    if (optional.isPresent()) {
      final ThreadCallback value = (ThreadCallback) optional.get();
       Promotion campaign = value.promotion;
      MessageBuilder m = PromotionShownRecord.DEFAULT_INSTANCE.newBuilder();
      PromotionId promotionId = campaign.promotionId;
       // A missing id is replaced by the default, so the record always has presence bit 1 set.
       if (promotionId == null) {
         promotionId = PromotionId.DEFAULT_INSTANCE;
       }
       if (!m.instance.isMutable()) {
         m.copyOnWrite();
       }
       PromotionShownRecord record = (PromotionShownRecord) m.instance;
      promotionId.getClass();
      record.promotionId = promotionId;
      record.presenceBits |= 1;
      UiConfig uiConfig = campaign.uiConfig;
      // A missing uiConfig counts as the default. Control-group promotions are recorded as
      // CONTROL_NOT_SEEN and all others as the default action.
      UserAction action = (uiConfig == null ? UiConfig.DEFAULT_INSTANCE : uiConfig).isControlGroup ? UserAction.CONTROL_NOT_SEEN : PromotionDefaults.DEFAULT_ACTION;
      if (!m.instance.isMutable()) {
         m.copyOnWrite();
       }
      final TriggerInfo info = this.triggerInfo;
      ((PromotionShownRecord) m.instance).actionType = action.getNumber();
      MessageBuilder m2 = EpochTime.DEFAULT_INSTANCE.newBuilder();
       // The time is cut to whole seconds, for example 1500 ms becomes 1 s.
       long seconds = TimeUnit.MILLISECONDS.toSeconds(info.timeMillis);
      if (!m2.instance.isMutable()) {
        m2.copyOnWrite();
       }
       ((EpochTime) m2.instance).seconds = seconds;
       if (!m.instance.isMutable()) {
         m.copyOnWrite();
       }
      PromotionShownRecord record2 = (PromotionShownRecord) m.instance;
      EpochTime time = (EpochTime) m2.build();
       time.getClass();
      record2.time = time;
       record2.presenceBits |= 2;
      final PromotionShownRecord shownRecord = (PromotionShownRecord) m.build();
      String accountName = info.accountName;
       // The write starts right away, and its future is added to the preconditions below, so the
       // rest of the pipeline waits for it.
       final ListenableFuture storeWriteFuture = ((AccountStore) manager.shownPromotionStores.forAccount(accountName)).write(
          PromotionKeys.keyOf(campaign), shownRecord);
       UiConfig uiConfig2 = campaign.uiConfig;
      if (uiConfig2 == null) {
        uiConfig2 = UiConfig.DEFAULT_INSTANCE;
       }
      List arrayList = new ArrayList();
      int contentCase = uiConfig2.contentCase;
      // A mapped value of 1, which is 0 after the pre-decrement, selects per-page evaluation. Any
      // other non-zero value gives an already completed empty map.
      int caseNumber = CaseMapper.contentCase(contentCase);
      if (caseNumber == 0) {
         throw null;
       }
       ListenableFuture conditionsFuture;
       if (--caseNumber != 0) {
         conditionsFuture = SdkUtils.immediateFuture(FrozenMap.EMPTY);
       } else {
         // Pages come from the content only when contentCase is 2; otherwise the default's entries
         // are used.
         arrayList.addAll((contentCase == 2 ? (ContentConfig) uiConfig2.content : ContentConfig.DEFAULT_INSTANCE).entries);
        Map conditionFutures = CollectionUtils.newMapWithExpectedSize(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
          Page page = (Page) it.next();
          final PageConditionEvaluator evaluator = (PageConditionEvaluator) manager.conditionEvaluator.get();
          // A page carries its own condition only when its mode is 8; otherwise the default
          // condition is evaluated. Each page is keyed to its evaluation future.
          PageCondition condition = page.mode == 8 ? (PageCondition) page.payload : PageCondition.DEFAULT_INSTANCE;
          ListenableFuture evaluation = evaluator.evaluate(condition, accountName, page);
           conditionFutures.put(page, evaluation);
         }
         // When every page evaluation has finished, ObjectRunnable case 15 builds the result from
         // the page-to-future map.
         conditionsFuture = SdkUtils.combineCancelling(conditionFutures.values()).call(new ObjectRunnable(conditionFutures, 15), Identity.INSTANCE);
       }
       UiConfig uiConfig3 = campaign.uiConfig;
       UiType uiType = UiType.forNumber((uiConfig3 == null ? UiConfig.DEFAULT_INSTANCE : uiConfig3).uiType);
       // Unknown UI type numbers fall back to UITYPE_NONE. With no handler, the preconditions list
       // starts empty.
       Provider holder = (Provider) manager.uiTypeHandlers.get(uiType == null ? UiType.UITYPE_NONE : uiType);
       List preconditions;
       if (holder != null) {
         UiTypeHandler handler = (UiTypeHandler) holder.get();
         UiConfig uiConfig4 = campaign.uiConfig;
         if (uiConfig4 == null) {
           uiConfig4 = UiConfig.DEFAULT_INSTANCE;
         }
         if (uiConfig4.contentCase == 2) {
           ContentConfig content = (ContentConfig) uiConfig4.content;
         } else {
           ContentConfig defaultContent = ContentConfig.DEFAULT_INSTANCE;
         }
         // The list returned by the first handler gets the second handler's preconditions added,
         // and more futures later, so it must be mutable.
         preconditions = handler.getPreconditions();
         UiTypeHandler handler2 = (UiTypeHandler) holder.get();
         UiConfig uiConfig5 = campaign.uiConfig;
         if (uiConfig5 == null) {
           uiConfig5 = UiConfig.DEFAULT_INSTANCE;
         }
         if ((uiConfig5.contentCase == 6 ? (SecondaryContent) uiConfig5.content : SecondaryContent.DEFAULT_INSTANCE).detail == null) {
           ContentConfig defaultContent = ContentConfig.DEFAULT_INSTANCE;
         }
         preconditions.addAll(handler2.getPreconditions());
       } else {
         preconditions = new ArrayList();
       }
      // Adding these two last makes the join wait for the UI preconditions, the page conditions
      // and the store write.
      preconditions.add(conditionsFuture);
      preconditions.add(storeWriteFuture);
      FutureJoiner combiner = SdkUtils.combineCancelling(preconditions);
      // The callable gets the selected value and conditionsFuture once the join completes.
      MultiStepCallable callable = new MultiStepCallable(value, conditionsFuture, 13);
      Identity executor = Identity.INSTANCE;
      final ListenableFuture k = Futures.transformAsync(combiner.call(callable, executor), new MultiStepAsyncFunction(manager, 3), executor);
      // All three metrics steps take k as their input and are independent of one another.
      final ListenableFuture funnelMetricsFuture = Futures.transformAsync(k, new ResultLoggingFunction(manager, info, campaign, 3, null), executor);
      final ListenableFuture eventMetricsFuture = Futures.transformAsync(k, new ResultLoggingFunction(manager, shownRecord, campaign, 4), executor);
      final ListenableFuture promotionMetricsFuture = Futures.transformAsync(k, new MultiStepAsyncFunction(manager, 2), executor);
      return SdkUtils.combineNonCancellingVarargs(funnelMetricsFuture, eventMetricsFuture, promotionMetricsFuture)
          .call(new ObjectRunnable(k, 16), executor);
     }
    return SdkUtils.immediateFuture(false);
   }
}
