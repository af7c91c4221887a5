// Stands in for the push library's inbox interception hook (a bundled copy): whether the app keeps
// a notification out of the inbox.
package unnamed;

public interface InboxDelegate {
  InterceptResult filter(OwnerInfo owner, PushMessage message);
}
