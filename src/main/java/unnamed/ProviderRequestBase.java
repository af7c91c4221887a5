package unnamed;

/** A request made for one user: its account picks the token and the stored rows. */
public interface ProviderRequestBase {
  GaiaUser getAccount();
}
