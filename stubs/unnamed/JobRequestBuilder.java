// Stands in for androidx.work's WorkRequest.Builder (a bundled copy): a job's tags and spec.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class JobRequestBuilder {
  public final Set<String> tags = new LinkedHashSet<>();
  public final JobSpec spec = new JobSpec();
  public boolean backoffCriteriaSet;
}
