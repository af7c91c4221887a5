// Stands in for Play services' Phenotype sync call (a copy obfuscated into unnamed): registers a
// package and answers its configuration snapshot.
package unnamed;

public final class SyncRequest implements RequestBuilder.RemoteCall {
  private final String packageName;
  private final int appVersion;
  private final String userId;

  /** The sources, experiment tokens and the caller's snapshot token are not needed here. */
  public SyncRequest(
      String packageName,
      int appVersion,
      String[] sources,
      byte[] experimentTokens,
      String userId,
      String snapshotToken) {
    this.packageName = packageName;
    this.appVersion = appVersion;
    this.userId = userId;
  }

  @Override
  public Object run(PhenotypeApiClient client) throws Exception {
    return client.sync(packageName, appVersion, userId);
  }
}
