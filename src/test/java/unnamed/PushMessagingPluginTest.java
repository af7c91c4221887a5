/*
 * Covers the push plugin end to end through Plugins: notification taps delivered to Dart,
 * notification channels on the device's NotificationManager, server threads shown unless Dart
 * intercepts them, the inbox and preferences, and what registrations carry to the server. Calls
 * that reach Dart are recorded in order in dart.toDart, and dart.settle runs pending work before
 * they are read. init is what releases a queued tap and the token to Dart.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import pushserver.PushServer;

/** The push plugin's jobs, through the engine stand-in as the plugins' start joins them. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingPluginTest {
  private static final String PUSH = "call plugins.flutter.io/push_messaging ";
  private static final String ACCOUNT = "\"accountName\": \"developer@example.com\"";
  private static final String REGISTER =
      PUSH + "registerAccounts {\"accountName\": [\"developer@example.com\"]}";

  private final Plugins dart = new Plugins();
  private final NotificationManager notifications =
      RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

  /** The thread ids of the notifications shown. */
  private List<String> shown() {
    // Tags are sorted so the comparison does not depend on the order the manager lists
    // notifications.
    return Arrays.stream(notifications.getActiveNotifications())
        .map(StatusBarNotification::getTag)
        .sorted()
        .collect(Collectors.toList());
  }

  @Test
  public void notificationTapsReachDartOnceInitSendsTheToken() throws Exception {
    // The launch intent carries the tapped thread bytes, which reach Dart as onClick.
    Intent tap = new Intent("NOTIFICATION_CLICK").putExtra("chimeThreads", new byte[] {1});
    Robolectric.buildActivity(FlutterActivity.class, tap).setup();
    dart.settle();
    // Before init nothing is delivered; the tap waits.
    assertEquals(List.of(), dart.toDart);
    assertEquals("success null", dart.send(PUSH + "init"));
    dart.settle();
    // init releases the held tap first, then the first token.
    assertEquals(List.of("call onClick <01>", "call onToken \"token-1\""), dart.toDart);
    dart.engine.onNewIntent(new Intent("NOTIFICATION_ACTION").putExtra("chimeThreads", new byte[] {2}));
    dart.settle();
    // A later action intent on the running engine is delivered right after, as the third call.
    assertEquals("call onAction <02>", dart.toDart.get(2));
  }

  @Test
  public void channelsAndTheirSettingsAreTheDevicesOwn() throws Exception {
    assertEquals("success true", dart.send(PUSH + "areNotificationChannelsSupported"));
    dart.send(PUSH + "createNotificationChannelGroup"
        + " {\"channelGroupId\": \"alerts\", \"channelGroupDisplayName\": \"Alerts\"}");
    assertEquals("Alerts", notifications.getNotificationChannelGroup("alerts").getName());
    notifications.createNotificationChannel(new NotificationChannel("reviews", "Reviews", 3));
    // A channel made directly on the manager is still reported, as a byte reply.
    assertEquals("success <>", dart.send(PUSH + "getNotificationChannelAsProto \"reviews\""));
    assertEquals("success null", dart.send(PUSH + "removeNotificationChannel \"reviews\""));
    // After removal the same query replies null.
    assertEquals("success null", dart.send(PUSH + "getNotificationChannelAsProto \"reviews\""));
    Shadows.shadowOf(notifications).setNotificationsEnabled(false);
    // With app notifications turned off, the plugin replies 3.
    assertEquals("success 3", dart.send(PUSH + "getSystemNotificationState"));
    dart.send(PUSH + "showAppChannelSettings \"alerts\"");
    // The settings intent names the group id passed in as the channel id.
    Intent settings = Plugins.startedActivity();
    assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", settings.getAction());
    assertEquals("alerts", settings.getStringExtra("android.provider.extra.CHANNEL_ID"));
  }

  @Test
  public void threadsDartDoesNotInterceptAreShownUntilRemoved() throws Exception {
    AtomicInteger asked = new AtomicInteger();
    // Replaces Dart's side. Only shouldIntercept gets an answer, true for the first thread asked
    // about; other calls get a null reply.
    dart.engine.dart = (channel, message, reply) -> {
      MethodCall call = StandardMethodCodec.INSTANCE.decodeMethodCall(message);
      // Dart intercepts the first thread the server sends, and no other.
      reply.reply(call.method.equals("shouldIntercept")
          ? StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(
              Map.of("app", asked.getAndIncrement() == 0))
          : null);
    };
    dart.send(PUSH + "init");
    assertEquals("success null", dart.send(REGISTER));
    // The server sends threads on registration. The first is intercepted, so only t2 is shown.
    assertEquals(List.of("t2"), shown());
    assertEquals("success \"local1\"", dart.send(PUSH + "createLocalNotification {" + ACCOUNT
        + ", \"threadId\": \"local1\", \"androidSdkMessage\": <>}"));
    // The local notification is shown beside the server's, and its thread id is the reply.
    assertEquals(List.of("local1", "t2"), shown());
    assertEquals("success null", dart.send(PUSH + "updateThreadState {" + ACCOUNT
        + ", \"versionedIdentifiers\": [<>], \"threadStateUpdate\": <>}"));
    assertEquals("success <>",
        dart.send(PUSH + "getThreadsByGroupId {" + ACCOUNT + ", \"groupId\": \"crashes\"}"));
    dart.send(PUSH + "removeNotifications {" + ACCOUNT + ", \"threadIds\": [\"t2\"]}");
    // Removing by thread id leaves the local notification.
    assertEquals(List.of("local1"), shown());
    dart.send(PUSH + "removeAllNotifications");
    assertEquals(List.of(), shown());
  }

  @Test
  public void theInboxComesFromTheServerAndDartHearsOfItsChanges() throws Exception {
    dart.send(PUSH + "init");
    assertEquals("success null", dart.send(PUSH + "registerInboxListener"));
    dart.send(REGISTER);
    // Calls and logs from init and registration are dropped so only the refresh's effects are
    // counted.
    dart.toDart.clear();
    ShadowLog.clear();
    assertEquals("success null", dart.send(PUSH + "refreshInboxFromServer {" + ACCOUNT + "}"));
    dart.send(PUSH + "onInboxNotificationsClicked {" + ACCOUNT + ", \"threadId\": \"n1\"}");
    dart.settle();
    // The server's expired (n3) and deleted (n4) notifications are not stored.
    assertEquals(
        List.of("ADDED_TO_STORAGE developer@example.com [n1] priority 3",
            "ADDED_TO_STORAGE developer@example.com [n2] priority 3"),
        ShadowLog.getLogsForTag("GnpSdk").stream().map(log -> log.msg).collect(Collectors.toList()));
    // Two messages reach Dart after the refresh and click, the first an AuthRecord message.
    assertEquals(2, dart.toDart.size());
    assertTrue(dart.toDart.get(0).startsWith("message AuthRecord"));
    // An account never registered is refused with an AccountException wrapped in
    // IllegalStateException.
    assertTrue(dart.send(PUSH + "getInboxNotifications {\"accountName\": \"nobody@example.com\"}")
        .startsWith("error java.lang.IllegalStateException: unnamed.AccountException: Account"
            + " nobody@example.com is not registered"));
    dart.send(PUSH + "updatePreferences {" + ACCOUNT
        + ", \"preferenceUpdates\": {\"reviews\": 2, \"crashes\": 0}, \"limitToCurrentDevice\": false}");
    // Preferences written for all devices are read back unchanged, while the current-device view
    // below holds none of them.
    assertEquals("success {\"reviews\": 2, \"crashes\": 0}",
        dart.send(PUSH + "getPreferences {" + ACCOUNT + ", \"limitToCurrentDevice\": false}"));
    assertEquals("success {}",
        dart.send(PUSH + "getPreferences {" + ACCOUNT + ", \"limitToCurrentDevice\": true}"));
  }

  @Test
  public void registrationsCarryWhatTheAppStoredForTheAccount() throws Exception {
    dart.send(PUSH + "init");
    // The payload and selection tokens are stored before registerAccounts and attached to the
    // registration it makes.
    dart.send(PUSH + "registerDevicePayload {" + ACCOUNT + ", \"devicePayload\": <0a03616263>}");
    dart.send(PUSH + "registerSelectionTokens {" + ACCOUNT + ", \"selectionTokens\": [\"s1\"]}");
    assertEquals("success null", dart.send(REGISTER));
    // A locale set after registering still reaches the account's stored registration.
    assertEquals("success null", dart.send(PUSH + "setAppLocale {\"appLocale\": \"en-GB\"}"));
    PushServer.Registration registration = Plugins.pushServer.registration("developer@example.com");
    assertEquals("token-1", registration.token);
    // The payload bytes arrive at the server unchanged.
    assertArrayEquals(new byte[] {10, 3, 97, 98, 99}, registration.payload);
    assertEquals(List.of("s1"), registration.selectionTokens);
    assertEquals("en-GB", registration.locale);
    // Bytes that do not parse as the action config proto are answered with the parser's error.
    assertTrue(dart.send(PUSH + "registerActionConfig {\"actionConfig\": <0a05>}")
        .startsWith("error exception: While parsing a protocol message"));
    // Registering an empty account list removes the account's registration from the server.
    dart.send(PUSH + "registerAccounts {\"accountName\": []}");
    assertNull(Plugins.pushServer.registration("developer@example.com"));
  }
}
