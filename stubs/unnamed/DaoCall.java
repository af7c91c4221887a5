// Stands in for Room's generated thread queries (a bundled copy), chosen by kind. This device has
// no Room database, so none of them runs.
package unnamed;

import java.util.concurrent.Callable;

public final class DaoCall implements Callable<Object> {
  public final Object argument;
  public final int kind;

  public DaoCall(Object argument, int kind) {
    this.argument = argument;
    this.kind = kind;
  }

  @Override
  public Object call() {
    throw new UnsupportedOperationException("No thread database on this device");
  }
}
