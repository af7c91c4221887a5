// Stands in for the push library's job scheduler (a bundled copy), whose calls suspend.
package unnamed;

import android.os.Bundle;
import kotlin.coroutines.Continuation;

public interface JobRunner {
  Object runJob(int jobId, Object input, Continuation<?> continuation);

  Object scheduleJob(JobConfig config, Object input, Bundle extras, Object delay, Continuation<?> continuation);
}
