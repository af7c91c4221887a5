// Stands in for Play services' builder of an API call (a bundled copy); no job calls here.
package unnamed;

import com.google.android.gms.common.Feature;

public final class ApiCallBuilder {
  public Object request;
  public Feature[] features;
  public int methodKey;

  public void validate() {
    if (request == null) {
      throw new IllegalArgumentException("execute parameter required");
    }
  }

  public Object build() {
    return this;
  }
}
