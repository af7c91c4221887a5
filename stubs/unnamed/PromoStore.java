// Stands in for the GrowthKit library's store of promotions per account (a bundled copy), which
// its sync fills through AsyncStepFunction.
package unnamed;

public class PromoStore {
  public static final LoggerFactory logger = LoggerFactory.getLogger("GrowthKit");

  public Provider syncProvider;
  public String clientId;
  public AccountStores stores;
}
