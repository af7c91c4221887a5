package unnamed;

/**
 * A device account as the account switcher shows it: its name and its user id.
 */
public final class Owner {
    private final String accountName;
    private final String gaiaId;

    public Owner(String accountName, String gaiaId) {
        this.accountName = accountName;
        this.gaiaId = gaiaId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getGaiaId() {
        return gaiaId;
    }

    @Override
    public String toString() {
        return accountName;
    }
}
