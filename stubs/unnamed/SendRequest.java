// Stands in for the push library's local notification call (a bundled copy): a future of the
// thread id, done once the notification is shown. The call on this device takes no time to wait.
package unnamed;

import java.util.concurrent.FutureTask;

public final class SendRequest extends FutureTask<String> {
  public SendRequest(TaskFactory factory, AccountId account, String threadId, String typeId,
      SdkMessage message, Long expiryMicros, Uri2 payload, TimeoutPolicy timeout,
      Object continuation) {
    super(() -> factory.createLocalNotification(account, threadId, typeId, message, expiryMicros,
        payload));
    run();
  }
}
