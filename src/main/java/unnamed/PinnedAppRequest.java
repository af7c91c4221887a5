package unnamed;

import java.io.Serializable;

/** A request for one user under one developer account. */
public class PinnedAppRequest implements ProviderRequestBase, TimestampSource, Serializable {
  public final GaiaUser account;
  /** The developer account's id. */
  public final long accountId;

  public PinnedAppRequest(GaiaUser account, long accountId) {
    this.account = account;
    this.accountId = accountId;
  }

  @Override
  public final GaiaUser getAccount() {
    return account;
  }

  @Override
  public final long getTimestamp() {
    return accountId;
  }
}
