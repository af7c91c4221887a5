// Stands in for Room's generated thread update (a bundled copy). This device has no Room
// database, so it never runs.
package unnamed;

import java.util.concurrent.Callable;

public final class UpdateRecordCall implements Callable<Object> {
  public UpdateRecordCall(ThreadRecordDao dao, ThreadRecord record, int kind) {}

  @Override
  public Object call() {
    throw new UnsupportedOperationException("No thread database on this device");
  }
}
