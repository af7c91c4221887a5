package unnamed;

import android.accounts.Account;

import java.io.Serializable;
import java.util.Objects;

/**
 * A signed-in Google user: the key of everything stored or fetched for that user, and the account
 * whose token authorizes the calls. Screen keys carry it, so it is serializable.
 */
public final class GaiaUser implements Serializable {
  /** The user's Gaia id; null in a key made from a device account alone. */
  public final String id;
  /** The device account's name. */
  public final String name;

  public GaiaUser(String id, String name) {
    this.id = id;
    this.name = name;
  }

  /** The key of a device account, before its Gaia id is looked up. */
  public static GaiaUser of(Account account) {
    return new GaiaUser(null, account.name);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof GaiaUser
        && Objects.equals(id, ((GaiaUser) other).id)
        && Objects.equals(name, ((GaiaUser) other).name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }
}
