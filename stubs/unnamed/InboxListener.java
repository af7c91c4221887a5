// Stands in for the push library's inbox listener (a bundled copy): told of the ids of an
// account's inbox notifications that went, and the plugin it reports to.
package unnamed;

import java.util.List;

public abstract class InboxListener {
  public final Object plugin;

  protected InboxListener(Object plugin) {
    this.plugin = plugin;
  }

  public abstract void onNotifications(OwnerInfo owner, List<String> ids, int reason);
}
