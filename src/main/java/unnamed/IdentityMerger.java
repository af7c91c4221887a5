/*
 * Builds a list of account maps with per-address flags and ids once the input futures have
 * finished. Names from three account futures go into their sets; a failed future is logged and
 * adds nothing. The base entries are copied, each address in allEmails gets a fresh map holding
 * only its email, and every entry then receives three yes/no flags. The id futures fill in each
 * entry's id, and an entry whose id lookup failed is dropped. The remaining maps are returned as a
 * list.
 */
package unnamed;

import android.accounts.Account;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class IdentityMerger implements Callable {
    public final FrozenSet.Builder allEmails;
    public final FrozenSet.Builder googleOneEmails;
    public final ListenableFuture googleAuthAccounts;
    public final FrozenSet.Builder unicornEmails;
    public final ListenableFuture unicornAccounts;
    public final FrozenSet.Builder griffinEmails;
    public final ListenableFuture griffinAccounts;
    public final FrozenMap baseEntries;
    public final FrozenMap gaiaIdFutures;

    public IdentityMerger(ListenableFuture googleAuthAccounts, FrozenSet.Builder googleOneEmails, ListenableFuture unicornAccounts, FrozenSet.Builder unicornEmails, ListenableFuture griffinAccounts, FrozenSet.Builder griffinEmails, FrozenMap baseEntries, FrozenSet.Builder allEmails, FrozenMap gaiaIdFutures) {
        this.googleAuthAccounts = googleAuthAccounts;
        this.googleOneEmails = googleOneEmails;
        this.unicornAccounts = unicornAccounts;
        this.unicornEmails = unicornEmails;
        this.griffinAccounts = griffinAccounts;
        this.griffinEmails = griffinEmails;
        this.baseEntries = baseEntries;
        this.allEmails = allEmails;
        this.gaiaIdFutures = gaiaIdFutures;
    }

    @Override
    public final Object call() {
        ListenableFuture googleAuthAccounts = this.googleAuthAccounts;
        FrozenSet.Builder googleOneEmails = this.googleOneEmails;
        ListenableFuture unicornAccounts = this.unicornAccounts;
        FrozenSet.Builder unicornEmails = this.unicornEmails;
        ListenableFuture griffinAccounts = this.griffinAccounts;
        FrozenSet.Builder griffinEmails = this.griffinEmails;
        try {
            // Only ExecutionException is caught, and each of the three lookups has its own try
            // block, so one failed future does not stop the others.
            Account[] accountArr = (Account[]) SdkUtils.getDone(googleAuthAccounts);
            for (Account account : accountArr) {
                googleOneEmails.add(account.name);
            }
        } catch (ExecutionException e) {
            LoggerFactory.logWithCause(AccountManagerHelper.logger.atSevere().with(LogKeys.TAG, "flutter"), "Failed to get G1 identities using GoogleAuthUtil", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin", "mergeGoogleAuthUtilIdentitiesIntoPeopleData", 'χ', "SSOAuthPlugin.java", e);
        }
        try {
            Account[] accountArr2 = (Account[]) SdkUtils.getDone(unicornAccounts);
            for (Account account2 : accountArr2) {
                unicornEmails.add(account2.name);
            }
        } catch (ExecutionException e2) {
            LoggerFactory.logWithCause(AccountManagerHelper.logger.atSevere().with(LogKeys.TAG, "flutter"), "Failed to get unicorn identities using GoogleAuthUtil", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin", "mergeGoogleAuthUtilIdentitiesIntoPeopleData", 'ϑ', "SSOAuthPlugin.java", e2);
        }
        try {
            Account[] accountArr3 = (Account[]) SdkUtils.getDone(griffinAccounts);
            for (Account account3 : accountArr3) {
                griffinEmails.add(account3.name);
            }
        } catch (ExecutionException e3) {
            LoggerFactory.logWithCause(AccountManagerHelper.logger.atSevere().with(LogKeys.TAG, "flutter"), "Failed to get griffin identities using GoogleAuthUtil", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin", "mergeGoogleAuthUtilIdentitiesIntoPeopleData", 'ϛ', "SSOAuthPlugin.java", e3);
        }
        FrozenSet.Builder allEmails = this.allEmails;
        FrozenMap baseEntries = this.baseEntries;
        // Only the copy gains or loses keys, but it is shallow: value maps taken from baseEntries
        // are shared and receive the flags and id written below.
        HashMap hashMap = new HashMap(baseEntries);
        Iterator emailIterator = allEmails.build().iterator();
        while (emailIterator.hasNext()) {
            String str = (String) emailIterator.next();
            HashMap hashMap2 = new HashMap();
            hashMap2.put("email", str);
            // An address already in baseEntries is replaced by a map holding only its email, so
            // its earlier fields are lost.
            hashMap.put(str, hashMap2);
        }
        FrozenSet googleOneSet = googleOneEmails.build();
        FrozenSet unicornSet = unicornEmails.build();
        FrozenSet griffinSet = griffinEmails.build();
        // Flags are strings, not booleans: a key found only in unicornSet ends with isGoogleOne
        // no, isUnicorn yes and isGriffin no.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            ((Map) entry.getValue()).put("isGoogleOne", true != googleOneSet.contains(entry.getKey()) ? "no" : "yes");
            ((Map) entry.getValue()).put("isUnicorn", true != unicornSet.contains(entry.getKey()) ? "no" : "yes");
            ((Map) entry.getValue()).put("isGriffin", true != griffinSet.contains(entry.getKey()) ? "no" : "yes");
        }
        Iterator gaiaIterator = this.gaiaIdFutures.entrySet().iterator();
        while (gaiaIterator.hasNext()) {
            Map.Entry entry2 = (Map.Entry) gaiaIterator.next();
            String str2 = (String) entry2.getKey();
            try {
                ((Map) hashMap.get(str2)).put("id", (String) SdkUtils.getDone((ListenableFuture) entry2.getValue()));
            } catch (ExecutionException e4) {
                LoggerFactory.logWithCause(AccountManagerHelper.logger.atWarning().with(LogKeys.TAG, "flutter"), "Failed to get GAIA ID. Dropping email.", "com/google/android/flutter/plugins/ssoauth/SSOAuthPlugin", "mergeGoogleAuthUtilIdentitiesIntoPeopleData", 'І', "SSOAuthPlugin.java", e4);
                // A failed id removes the whole entry, while entries with no id future stay
                // without an id.
                hashMap.remove(str2);
            }
        }
        // The order follows HashMap iteration, so the list order is unspecified.
        return FrozenList.copyOf(hashMap.values());
    }
}
