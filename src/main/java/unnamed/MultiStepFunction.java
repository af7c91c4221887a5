/*
 * Runs one of twenty-one small conversions, chosen by the integer given at construction, for use
 * as steps in future pipelines. The conversions include logging a failure as false, keying
 * providers, sorting map values, unwrapping tokens, pairs and results, filtering snapshot entries
 * and wrapping a payload in an envelope. Cases 14 and 15 build cache-read chains out of further
 * instances of this class (cases 7, 8, 9 and 13). Callers pick a step by number, so renumbering a
 * case changes every pipeline that uses it.
 */
package unnamed;

import android.app.ActivityManager;

import com.google.android.gms.pseudonymous.PseudonymousIdToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiStepFunction implements Function {
  // Selects which of the bundled transformations apply() performs.
  private final int caseId;

  public MultiStepFunction(int i) {
    this.caseId = i;
  }

  @Override
  public final Object apply(Object obj) {
    // Any caseId other than 0 to 19 reaches the default branch.
    switch (this.caseId) {
case 0:
       // Case 0 is a failure handler: it logs the throwable at warning level and returns false, so
       // a catching stage ends normally with false instead of failing.
       Throwable th = (Throwable) obj;
      ((LoggingApi) ((LoggingApi) ((LoggingApi) PromotionsManager.logger.atWarning()).withCause(th)).withInjectedLogSite("com/google/android/libraries/internal/growth/growthkit/internal/promotions/impl/PromotionsManagerImpl",
           "instrumentProcessResult", 131, "PromotionsManagerImpl.java")).log("Failed to process event");
       return false;
case 1:
      List list = (List) obj;
      // Case 1 builds a map from each provider's key to that provider.
      FrozenMap.Builder builder = new FrozenMap.Builder();
      for (StoreProvider storeProvider : (List<StoreProvider>) list) {
        Object key = storeProvider.key;
        builder.put(key, storeProvider);
      }
      return builder.build();
case 2:
   LoggerFactory logger = GnpComponent.LOGGER;
      Map map = (Map) obj;
      // Case 2 gives an empty list for a null map instead of failing. Otherwise it copies the
      // values into a new list and sorts them with comparator case 6.
      if (map == null) {
        return new ArrayList();
      }
      ArrayList arrayList = new ArrayList(map.values());
      Collections.sort(arrayList, new MultiStepComparator(6));
      return arrayList;
case 3:
   PseudonymousIdToken pseudonymousIdToken = (PseudonymousIdToken) obj;
   LoggerFactory logger2 = GnpComponent.LOGGER;
       // Case 3 yields an absent Result when the token's value is null.
       return Result.fromNullable(pseudonymousIdToken.value);
case 4:
      Void unused = (Void) obj;
      LoggerFactory logger3 = GnpComponent.LOGGER;
      return null;
case 5:
      // Case 5 returns a new HashMap, so the caller can change it without touching the input map.
      return new HashMap((Map) obj);
case 6:
      String label = (String) obj;
      return new EmptyCacheState();
case 7:
CachedPayload cachedPayload = ((CacheReadResult) obj).payload;
      // Case 7 substitutes the default instance for a missing payload, so later steps never see
      // null.
      if (cachedPayload == null) {
        return CachedPayload.DEFAULT_INSTANCE;
      }
      return cachedPayload;
case 8:
    Result optional = (Result) obj;
      // Case 8 passes its input through unchanged, because the isPresent result is discarded.
      optional.isPresent();
      return optional;
case 9:
      return (CachedPayload) obj;
case 10:
PseudonymousIdToken token = (PseudonymousIdToken) obj;
// Case 10 returns "" when either the token or its value is null.
if (token != null) {
          String str = token.value;
       if (str != null) {
          return str;
       }
      }
   return "";
case 11:
// Cases 11 and 16 return a pair's first element, and cases 12 and 17 its second.
return ((ValuePair) obj).first;
case 12:
return ((ValuePair) obj).second;
case 13:
// Case 13 unwraps a Result to its value, or to null when it is absent.
return ((Result) obj).orNull();
case 14:
     PromotionsCache cache = (PromotionsCache) obj;
     // Case 14 reads the cache and applies side-effect step 10. Any Exception is replaced through
     // CacheFallbackFunction(0). The catching stage sits before cases 8 and 13, so a fallback
     // value is also unwrapped to value-or-null.
     ChainableFuture readFuture = ChainableFuture.from(cache.read());
     SideEffectFunction sideEffect = new SideEffectFunction(cache, 10);
     Identity executor = Identity.INSTANCE;
     return Futures.transform(
         ChainableFuture.from(readFuture.transform(sideEffect, executor))
             .catching(Exception.class, new CacheFallbackFunction(0), executor)
             .transform(new MultiStepFunction(8), executor),
         new MultiStepFunction(13), executor);
case 15:
   PromotionsCache cache2 = (PromotionsCache) obj;
   ChainableFuture readFuture2 = ChainableFuture.from(cache2.read());
   MultiStepAsyncFunction asyncStep = new MultiStepAsyncFunction(cache2, 6);
   Identity executor2 = Identity.INSTANCE;
   // Case 15 runs async step 6 on the read, then applies case 7. Exceptions from the read or the
   // step go to CacheFallbackFunction(2), and case 9 casts the final value.
   return ChainableFuture.from(readFuture2.transformAsync(asyncStep, executor2).transform(new MultiStepFunction(7), executor2))
           .catching(Exception.class, new CacheFallbackFunction(2), executor2)
           .transform(new MultiStepFunction(9), executor2);
case 16:
return ((ValuePair) obj).first;
case 17:
return ((ValuePair) obj).second;
case 18:
      Snapshot snapshot = (Snapshot) obj;
      int flags = ServiceFactory.flags;
      ArrayList arrayList2 = new ArrayList();
    EntryList entries = snapshot.getEntries();
      Iterator entryIterator = new EntryIterator(entries, 1);
      while (entryIterator.hasNext()) {
        SnapshotEntry entry = (SnapshotEntry) entryIterator.next();
        // Case 18 keeps only entries whose status is not set and converts each one. An empty
        // snapshot yields an empty list.
        if (!entry.status.isSet()) {
         arrayList2.add(EntryConverter.INSTANCE.convert(entry));
       }
      }
   return FrozenList.copyOf(arrayList2);
case 19:
return Result.fromNullable(((ActivityManager.RunningAppProcessInfo) obj).importanceReasonComponent);
       default:
         EventPayload payload = (EventPayload) obj;
         // The default case puts the payload into the envelope under case 3 and attaches default
         // metadata. Each write is preceded by the mutability check, so a shared instance is
         // copied before it is changed.
         MessageBuilder m = PayloadEnvelope.DEFAULT_INSTANCE.newBuilder();
          if (!m.instance.isMutable()) {
            m.copyOnWrite();
          }
         PayloadEnvelope envelope = (PayloadEnvelope) m.instance;
         // getClass() throws NullPointerException here for a null payload, before anything is
         // stored.
         payload.getClass();
          envelope.payload = payload;
         envelope.payloadCase = 3;
          MessageBuilder m2 = EnvelopeMetadata.DEFAULT_INSTANCE.newBuilder();
          if (!m2.instance.isMutable()) {
            m2.copyOnWrite();
          }
         EnvelopeMetadata.initDefaults((EnvelopeMetadata) m2.instance);
         EnvelopeMetadata metadata = (EnvelopeMetadata) m2.build();
          if (!m.instance.isMutable()) {
            m.copyOnWrite();
         }
          PayloadEnvelope envelope2 = (PayloadEnvelope) m.instance;
         metadata.getClass();
          envelope2.metadata = metadata;
         // Bit 1 of presenceBits marks the metadata as set.
         envelope2.presenceBits |= 1;
         return (PayloadEnvelope) m.build();
    }
  }
}
