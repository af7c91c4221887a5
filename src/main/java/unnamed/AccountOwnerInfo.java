package unnamed;

/** The push library's account of a plugin call, known by the account's name alone. */
public final class AccountOwnerInfo extends OwnerInfo {
    public AccountOwnerInfo(String accountName) {
        super(null, accountName, SdkUtils.toOptionalState(accountName));
    }
}
