// Stands in for Play services' Phenotype package call (a copy obfuscated into unnamed): unregister.
package unnamed;

public final class PackageRequest implements RequestBuilder.RemoteCall {
  private final String packageName;

  /** kind 11 is unregister, the only call of the kind the code makes. */
  public PackageRequest(String packageName, int kind) {
    this.packageName = packageName;
  }

  @Override
  public Object run(PhenotypeApiClient client) {
    return client.unregister(packageName);
  }
}
