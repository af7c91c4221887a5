// Stands in for the account menu library's state of an owners delegate (a bundled copy).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DelegateState {
  public final List pendingListeners = new ArrayList();
  public OwnersProvider active;
}
