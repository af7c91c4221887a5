// Stands in for the push library's local notification API (a bundled copy).
package unnamed;

public interface TaskFactory {
  /**
   * Shows a notification made on this device for the account's thread and gives its thread id.
   * The expiry is in epoch microseconds, 0 for none; the payload may be null.
   */
  String createLocalNotification(AccountId account, String threadId, String typeId,
      SdkMessage message, long expiryMicros, Uri2 payload);
}
