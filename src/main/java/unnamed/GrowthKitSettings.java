package unnamed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps what the user did with a shown promotion in its shown record. A promotion that comes back
 * from Dart holds no known field (every message's schema is blank), so the record is found by the
 * account and the time the promotion was triggered.
 */
public final class GrowthKitSettings {
    private final AccountStores shownPromotionStores;

    public GrowthKitSettings(AccountStores shownPromotionStores) {
        this.shownPromotionStores = shownPromotionStores;
    }

    public void persistUserAction(ThreadCallback promo, UserAction action) {
        AccountStore store = shownPromotionStores.forAccount(promo.accountName);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(promo.triggerTimeMillis);
        for (Map.Entry entry : ((Map<?, ?>) Futures.getUnchecked(store.readAll())).entrySet()) {
            PromotionShownRecord record = (PromotionShownRecord) entry.getValue();
            if (record.time != null && record.time.seconds == seconds) {
                MessageBuilder builder = record.newBuilder();
                builder.mergeFrom(record);
                ((PromotionShownRecord) builder.instance).actionType = action.getNumber();
                store.write(entry.getKey(), builder.build());
            }
        }
    }
}
