package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A store for each account, and one for no account (a null name). */
public final class AccountStores {
    private final Map<String, AccountStore> stores = new HashMap<>();

    public synchronized AccountStore forAccount(String accountName) {
        return stores.computeIfAbsent(accountName, name -> new AccountStore());
    }
}
