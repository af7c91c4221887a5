// Stands in for Play services' API call builder (a copy obfuscated into unnamed): the call that a
// PhenotypeApiClient executes.
package unnamed;

public final class RequestBuilder {
  public RemoteCall request;

  public RemoteCall build() {
    return request;
  }

  /** A call on the Phenotype service: its answer, or what it throws. */
  public interface RemoteCall {
    Object run(PhenotypeApiClient client) throws Exception;
  }
}
