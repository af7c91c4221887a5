// Stands in for the GrowthKit library's store of promotions per account (a bundled copy). No job
// here writes promotions through AsyncStepFunction.
package unnamed;

public class PromoStore {
  public static final LoggerFactory logger = LoggerFactory.getLogger("GrowthKit");

  public Provider syncProvider;
  public String clientId;
  public AccountStores stores;
}
