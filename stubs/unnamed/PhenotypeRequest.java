// Stands in for Play services' Phenotype flag calls (a copy obfuscated into unnamed): kind 1 sets
// flag overrides, kind 2 external experiment ids.
package unnamed;

import com.google.android.gms.phenotype.Flag;

public final class PhenotypeRequest implements RequestBuilder.RemoteCall {
  private final String first;
  private final String second;
  private final int[] ids;
  private final Flag[] flags;
  private final int kind;

  /** The namespace's experiment ids for the log source. */
  public PhenotypeRequest(String namespace, String logSource, int[] ids, int kind) {
    this(namespace, logSource, ids, null, kind);
  }

  /** Overrides of the package's flags for the user. */
  public PhenotypeRequest(String packageName, String userId, Flag[] flags, int kind) {
    this(packageName, userId, null, flags, kind);
  }

  private PhenotypeRequest(String first, String second, int[] ids, Flag[] flags, int kind) {
    this.first = first;
    this.second = second;
    this.ids = ids;
    this.flags = flags;
    this.kind = kind;
  }

  @Override
  public Object run(PhenotypeApiClient client) throws Exception {
    return kind == 1
        ? client.setFlagOverrides(first, second, flags)
        : client.setExperimentIds(first, second, ids);
  }
}
