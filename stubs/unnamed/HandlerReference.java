// Stands in for a bundled library's holder of the current GrowthKit handler (a bundled copy).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class HandlerReference {
  public final AtomicReference<GrowthKitHandler> reference = new AtomicReference<>();
}
