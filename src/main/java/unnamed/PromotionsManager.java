/*
 * Turns each reported event into a PromotionEvent, using case 1 for a Spacing event and case 2 for
 * a visual-element event. submitEvent then queues a TriggerEventProcessor on this instance's
 * TaskSequencer. The processor receives the event, the shared EventProcessor, a TriggerInfo and
 * the elapsed time at submission.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Instant;

public final class PromotionsManager
implements EventReporter {
   /**
    * Shared with MultiStepFunction case 0 and TriggerEventProcessor.
    */
   public static final LoggerFactory logger = LoggerFactory.getLogger("GnpSdk");
   public final String accountName;
   private final EventProcessor promotionsState;
   private final TaskSequencer sequencer = new TaskSequencer();
   public final Provider eventSource;

   public PromotionsManager(GnpComponent promotionsState, Provider eventSource, String str) {
     this.promotionsState = promotionsState;
     this.eventSource = eventSource;
     this.accountName = str;
  }

  @Override
  public final ListenableFuture reportCcEvent(Spacing spacing, String str) {
     MessageBuilder m = PromotionEvent.DEFAULT_INSTANCE.newBuilder();
     if (!m.instance.isMutable()) {
       m.copyOnWrite();
     }
     PromotionEvent promotionEvent = (PromotionEvent) m.instance;
     // getClass() throws NullPointerException for a null event before it is stored.
     spacing.getClass();
     promotionEvent.event = spacing;
     promotionEvent.eventCase = 1;
    return submitEvent((PromotionEvent) m.build(), str);
  }

  @Override
  public final ListenableFuture reportVeEvent(VisualElementEvent veEvent, String str) {
    MessageBuilder m = PromotionEvent.DEFAULT_INSTANCE.newBuilder();
    if (!m.instance.isMutable()) {
       m.copyOnWrite();
     }
     PromotionEvent promotionEvent = (PromotionEvent) m.instance;
     veEvent.getClass();
     promotionEvent.event = veEvent;
    promotionEvent.eventCase = 2;
    return submitEvent((PromotionEvent) m.build(), str);
   }

   private final ListenableFuture submitEvent(PromotionEvent promotionEvent, String str) {
    // Two clocks are read here. Elapsed realtime is the submission time handed to the processor,
    // and epoch milliseconds go into TriggerInfo, where they later become the shown record's
    // seconds.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    long epochMillis = Instant.now().toEpochMilli();
    return sequencer.submitAsync(
        new TriggerEventProcessor(this, promotionEvent, this.promotionsState,
            new TriggerInfo(promotionEvent, str, epochMillis),
                elapsedRealtime),
            Identity.INSTANCE);
   }
}
