package unnamed;

/** The user made too many calls (error code 4). */
public final class RateLimitError extends TiaraError {

  public RateLimitError(GaiaUser account, long accountId) {
    super("Rate limit reached for " + account.name + " under " + accountId);
  }
}
