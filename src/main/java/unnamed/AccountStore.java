package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** One account's records by key, kept in memory; each call answers with a finished future. */
public final class AccountStore {
    private final Map<Object, Object> records = new LinkedHashMap<>();

    /** A copy of every record. */
    public synchronized ListenableFuture readAll() {
        return SdkUtils.immediateFuture(FrozenMap.copyOf(records));
    }

    /** Puts the record under the key, in place of the one it had. */
    public synchronized ListenableFuture write(Object key, Object record) {
        records.put(key, record);
        return SdkUtils.immediateFuture(null);
    }

    /** Puts the records in place of all the store had; gives how many it had. */
    public synchronized ListenableFuture store(Map records) {
        int replaced = this.records.size();
        this.records.clear();
        this.records.putAll(records);
        return SdkUtils.immediateFuture(replaced);
    }
}
