/*
 * Serves a Flutter engine's push messaging calls: it opens a method channel for commands and a
 * message channel that carries inbox events as protocol buffers, then answers each incoming method
 * by its name. Notification channel methods call the Android NotificationManager directly and
 * reply before returning, most of them guarded by the platform support check. Repository, inbox
 * and preference methods start asynchronous work through coroutine-backed futures or the shared
 * task runner and reply later from callbacks on the executor. Engine attach must precede init,
 * because init passes the method channel that attach created to the push controller's dispatcher;
 * activity attach and detach only add and remove the controller as a new-intent listener.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.protobuf.Any;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

/** Flutter plugin exposing push messaging, inbox and notification channel operations. */
public final class PushMessagingPlugin
    implements MethodCallHandler, FlutterPlugin, ActivityAware {
  public static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingListener");

  private final Context context;
  private final NotificationChannelHelper notificationHelper;
  public final PushMessagingHandler pushController;
  /**
   * Created in onAttachedToEngine and set back to null on engine detach; init hands whatever value
   * it holds at that moment to the dispatcher.
   */
  private MethodChannel methodChannel;
  /**
   * Non-null only while attached to an engine; sendInboxEvent drops events whenever it is null.
   */
  public BasicMessageChannel messageChannel;
  private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
  private final IntentHandler appSettings;
  private final SyncHelper notificationRepository;
  public final SyncHelper inboxRepository;
  public final SyncHelper preferencesRepository;
  private final ListeningExecutor executor;
  private final AsyncTaskRunner inboxHandler;
  /**
   * Kept between activity attach and detach so that detach can remove the listener from the same
   * binding it was added to.
   */
  private ActivityPluginBinding activityBinding;
  public final InboxListenerRegistry inboxListenerRegistry;
  public final unnamed.Result threadStore;
  public final unnamed.Result taskFactory;
  /** The inbox listener Dart registered, which the registry holds only weakly. */
  private InboxEventListenerGsa inboxListener;

  public PushMessagingPlugin(Context context, NotificationChannelHelper notificationHelper, PushMessagingHandler pushController,
                             Application.ActivityLifecycleCallbacks lifecycleCallbacks, IntentHandler appSettings,
                             unnamed.Result threadStore, unnamed.Result taskFactory, SyncHelper inboxRepository,
                             SyncHelper notificationRepository, InboxListenerRegistry inboxListenerRegistry,
                             ListeningExecutor executor, SyncHelper preferencesRepository) {
    this.context = context;
    this.notificationHelper = notificationHelper;
    this.pushController = pushController;
    this.lifecycleCallbacks = lifecycleCallbacks;
    this.appSettings = appSettings;
    this.threadStore = threadStore;
    this.taskFactory = taskFactory;
    this.inboxRepository = inboxRepository;
    this.notificationRepository = notificationRepository;
    this.inboxListenerRegistry = inboxListenerRegistry;
    this.executor = executor;
    // The runner is built on the same executor that is passed in for repository callbacks.
    this.inboxHandler = new AsyncTaskRunner(executor);
    this.preferencesRepository = preferencesRepository;
  }

  /**
   * Used for both the first attach and the reattach after a configuration change, so the
   * controller is registered once per binding.
   */
  private void attachToActivity(ActivityPluginBinding activityBinding) {
    this.activityBinding = activityBinding;
    activityBinding.addOnNewIntentListener(pushController);
  }

  /**
   * Requires a prior attach, since the stored binding is dereferenced before being cleared;
   * afterwards the controller no longer receives new intents from that activity.
   */
  private void detachFromActivity() {
    activityBinding.removeOnNewIntentListener(pushController);
    activityBinding = null;
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    // The method channel name here and the inbox channel name below must match the names used on
    // the Dart side.
    methodChannel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/push_messaging");
    // Inbox messages use a protocol-buffer codec whose parser is obtained from AuthRecord's
    // default instance.
    messageChannel = new BasicMessageChannel<>(
            binding.getBinaryMessenger(),
            "plugins.flutter.io/push_messaging_inbox",
            new ProtoMessageCodec((Parser) AuthRecord.DEFAULT_INSTANCE.dynamicMethod(7, null)));
    // The handler is set only after both channels exist, so a method call arriving at once can
    // already use either channel.
    methodChannel.setMethodCallHandler(this);
    ((Application)context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    pushController.intentHandler = appSettings;
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Each channel is cleared only when present, so a repeated detach does not fail on the
    // channels.
    if (methodChannel != null) {
      methodChannel.setMethodCallHandler(null);
      methodChannel = null;
    }
    if (messageChannel != null) {
      messageChannel = null;
    }
    ((Application)context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    // The dispatcher drops the channel that is going away; the next init supplies a new one.
    pushController.dispatcher.setChannel(null);
    // Removes the controller's own lifecycle callbacks from its application, which are separate
    // from the plugin's callbacks unregistered just above.
    pushController.application.unregisterActivityLifecycleCallbacks(pushController.lifecycleCallbacks);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding activityBinding) {
    attachToActivity(activityBinding);
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    detachFromActivity();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityBinding) {
    attachToActivity(activityBinding);
  }

  @Override
  public void onDetachedFromActivity() {
    detachFromActivity();
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    switch (call.method) {
      case "init" -> {
        // init connects the dispatcher to the current method channel, then starts repository
        // initialization on the repository's coroutine scope, with the push controller's callback
        // run on the controller's executor.
        pushController.dispatcher.setChannel(methodChannel);
        SyncHelper repository = (SyncHelper) pushController.factory.get();
        final RepositoryOperation initialize = new RepositoryOperation(repository, null, 1, null);
        SdkUtils.addCallback(ChainableFuture.from(CoroutineSupport.submitAsync((CoroutineScope) repository.first, initialize)), new ResultCallback(pushController, 2),
                pushController.executor);
        // Success is sent at once, without waiting for initialization to finish.
        result.success(null);
      }
      // Runner-based methods pass the whole call to a task picked by its code and bind result to
      // two forwarders, each with its own code.
      case "updateThreadState" ->
              inboxHandler.runAsync(
                      new ChannelCallTask(this, call, 2),
                      new ChannelResultForwarder(result, 2),
                      new ChannelResultForwarder(result, 3));
      case "createNotificationChannels" -> {
        try {
          byte[] arguments = (byte[]) call.arguments;
          TokenResponse channels;
          try {
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            // Parsing is partial, then checkInitialized rejects a message that lacks required
            // fields.
            MessageBuilderBase parsed = MessageBuilderBase.parsePartialFrom(TokenResponse.DEFAULT_INSTANCE, arguments, 0, arguments.length, registry);
            MessageBuilderBase.checkInitialized(parsed);
            channels = (TokenResponse) parsed;
          } catch (InvalidProtocolBufferException e) {
            // Rewrapping lets the single catch below answer both parse errors and argument errors
            // from createChannels with the same "exception" error.
            throw new IllegalArgumentException(e);
          }
          notificationHelper.createChannels(channels);
        } catch (IllegalArgumentException e) {
          result.error("exception", e.getMessage(), e);
          return;
        }
        result.success(null);
      }
      case "getNotificationChannelAsProto" -> {
        String channelId = (String) call.arguments;
        MessageLite channel;
        // Without channel support Dart gets the bytes of an empty message; with support but an
        // unknown id, getNotificationChannel returns null and Dart gets null.
        if (!NotificationChannelHelper.areChannelsSupported()) {
          channel = ErrorDetails.DEFAULT_INSTANCE;
        } else {
          NotificationChannel notificationChannel = notificationHelper.notificationManager.getNotificationChannel(channelId);
          channel = notificationChannel == null ? null : ProtoUtils.fromChannel(notificationChannel);
        }
        result.success(channel == null ? null : channel.toByteArray());
      }
      case "getNotificationChannels" -> {
        MessageLite channels;
        // Without channel support the reply is the empty list message, so every path of this
        // method replies with bytes rather than null.
        if (!NotificationChannelHelper.areChannelsSupported()) {
          channels = TokenResponse.DEFAULT_INSTANCE;
        } else {
          try {
            List<NotificationChannel> notificationChannels = notificationHelper.notificationManager.getNotificationChannels();
            MessageBuilder builder = TokenResponse.DEFAULT_INSTANCE.newBuilder();
            List converted = Lists.transform(notificationChannels, new NotificationChannelMapper(2));
            // The builder's message is copied before mutation when it is immutable, and its
            // details list is swapped for a mutable copy when frozen, so the shared default
            // instance is not modified by the add below.
            if (!builder.instance.isMutable()) {
              builder.copyOnWrite();
            }
            TokenResponse message = (TokenResponse) builder.instance;
            ProtoList channelList = message.details_;
            if (!channelList.isModifiable()) {
              message.details_ = MessageBuilderBase.mutableCopy(channelList);
            }
            ProtoLists.addAll(converted, message.details_);
            channels = (TokenResponse) builder.build();
          } catch (NullPointerException e) {
            LoggerFactory.logWithCause(NotificationChannelHelper.logger.atSevere().with(LogKeys.TAG, "flutter.pushmessaging"),
                    "Failed to get notification channels from Android.",
                    "com/google/android/flutter/plugins/gnp/pushmessaging/NotificationUtils",
                    "getNotificationChannelsAsProto", '\u0090', "NotificationUtils.java", e);
            channels = TokenResponse.DEFAULT_INSTANCE;
          }
        }
        result.success(channels.toByteArray());
      }
      case "removeNotificationChannel" -> {
        String channelId = (String) call.arguments;
        // Without channel support nothing is deleted, yet success is still returned, as for group
        // creation below.
        if (NotificationChannelHelper.areChannelsSupported()) {
          notificationHelper.notificationManager.deleteNotificationChannel(channelId);
        }
        result.success(null);
      }
      case "createNotificationChannelGroup" -> {
        // The argument is a map holding the group id and the display name under the two keys read
        // here.
        Map<String,String> arguments = call.arguments();
        String groupId = arguments.get("channelGroupId");
        String groupDisplayName = arguments.get("channelGroupDisplayName");
        if (NotificationChannelHelper.areChannelsSupported()) {
          NotificationChannelGroup group = new NotificationChannelGroup(groupId, groupDisplayName);
          notificationHelper.notificationManager.createNotificationChannelGroup(group);
        }
        result.success(null);
      }
      case "areNotificationChannelsSupported" ->
              result.success(NotificationChannelHelper.areChannelsSupported());
      case "showAppNotificationSettings" -> {
        // The package is supplied under the older app_package and app_uid extras and also under
        // the provider's package extra.
        Intent intent = new Intent();
        // context is the Application, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
        result.success(null);
      }
      case "showAppChannelSettings" -> {
        // Without channel support no screen opens, but success is still returned.
        if (NotificationChannelHelper.areChannelsSupported()) {
          String channelId = (String) call.arguments;
          Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
          intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
          context.startActivity(intent);
        }
        result.success(null);
      }
      // 2 when notifications are enabled for the app, 3 otherwise.
      case "getSystemNotificationState" ->
              result.success(((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled() ? 2 : 3);
      // Both arguments are read by key; groupId.getClass() throws NullPointerException when
      // groupId is absent, before any repository work starts, while accountName is not checked.
      case "getThreadsByGroupId" -> {
        String accountName = call.argument("accountName");
        String groupId = call.argument("groupId");
        SyncHelper repository = notificationRepository;
        AccountOwnerInfo owner = new AccountOwnerInfo(accountName);
        groupId.getClass();
        final RepositoryTask getByGroupId =
                new RepositoryTask(repository, owner, groupId, null, 11);
        // The query runs on the repository's coroutine scope, and result is answered from the
        // callback on the executor.
        SdkUtils.addCallback(ChainableFuture.from(CoroutineSupport.submitAsync((CoroutineScope) repository.first, getByGroupId)), new ResultCallback(result, 7), executor);
      }
      case "removeAllNotifications" -> {
        SyncHelper repository = notificationRepository;
        // Removing all notifications takes no arguments from the call.
        final RepositoryOperation removeAll =
                new RepositoryOperation(repository, null, 2);
        SdkUtils.addCallback(ChainableFuture.from(CoroutineSupport.submitAsync((CoroutineScope) repository.first, removeAll)), new ResultCallback(result, 6), executor);
      }
      case "removeNotifications" -> {
        String accountName = call.argument("accountName");
        List<String> threadIds = call.argument("threadIds");
        SyncHelper repository = notificationRepository;
        AccountOwnerInfo owner = new AccountOwnerInfo(accountName);
        // As with groupId above, a missing threadIds list throws before the removal task is
        // created.
        threadIds.getClass();
        final RepositoryTask removeByThreadIds =
                new RepositoryTask(repository, owner, threadIds, null, 12);
        SdkUtils.addCallback(ChainableFuture.from(CoroutineSupport.submitAsync((CoroutineScope) repository.first, removeByThreadIds)), new ResultCallback(result, 5), executor);
      }
      case "getInboxNotifications" ->
              inboxHandler.runAsync(
                      new ChannelCallTask(this, call, 7),
                      new ChannelResultForwarder(result, 1),
                      new ChannelResultForwarder(result, 0));
      case "createLocalNotification" ->
              inboxHandler.runAsync(
                      new ChannelCallTask(this, call, 0),
                      new ChannelResultForwarder(result, 6),
                      new ChannelResultForwarder(result, 11));
      // Unlike the other runner methods, the task here receives an owner built from accountName
      // and the threadId argument instead of the raw call.
      case "onInboxNotificationsClicked" -> {
        String accountName = call.argument("accountName");
        String notificationId = call.argument("threadId");
        AccountOwnerInfo owner =
                new AccountOwnerInfo(accountName);
        inboxHandler.runAsync(
                new InboxClickTask(this, owner, notificationId, 2),
                new ChannelResultForwarder(result, 12),
                new ChannelResultForwarder(result, 13));
      }
      case "getInboxNotificationsByIds" -> inboxHandler.runAsync(
              new ChannelCallTask(this, call, 3),
              new ChannelResultForwarder(result, 4),
              new ChannelResultForwarder(result, 5));
      case "updatePreferences" ->
              inboxHandler.runAsync(
                      new ChannelCallTask(this, call, 5),
                      new ChannelResultForwarder(result, 9),
                      new ChannelResultForwarder(result, 10));
      case "getPreferences" ->
              inboxHandler.runAsync(
                      new ChannelCallTask(this, call, 4),
                      new ChannelResultForwarder(result, 7),
                      new ChannelResultForwarder(result, 8));
      case "refreshInboxFromServer" ->
              inboxHandler.runAsync(
                      new ChannelCallTask(this, call, 6),
                      new ChannelResultForwarder(result, 14),
                      new ChannelResultForwarder(result, 15));
      case "registerInboxListener" -> {
        InboxEventListenerGsa listener = new InboxEventListenerGsa(this);
        // The registry receives only a weak reference. The plugin keeps the listener, so it lives
        // as long as the plugin does.
        inboxListenerRegistry.addListener(new WeakReference<>(listener));
        // Replacing the field releases the plugin's hold on any earlier listener, leaving that one
        // reachable only through the registry's weak reference.
        inboxListener = listener;
        result.success(null);
      }
      case "registerAccounts" -> {
        // The accountName argument here holds a list of account names.
        List<String> accounts = call.argument("accountName");
        ListeningExecutor executor = this.executor;
        // A first task runs on the executor, an async step chained with transformAsync then runs
        // with the same accounts, and result is answered once the chained future completes.
        SdkUtils.addCallback(Futures.transformAsync(ChainableFuture.from(executor.submit(new RunnableTask((Object) this, (Object) accounts, 5, (char[]) null))),
                new AsyncStepFunction(this, accounts, 1), executor), new ResultCallback(result, 4), executor);
      }
      case "registerDevicePayload" -> {
        String accountName = call.argument("accountName");
        // A present devicePayload must parse as Any before it is stored; any exception from
        // parsing or writing is logged and returned as an error.
        if (call.argument("devicePayload") != null) {
          try {
            DevicePayloadStore store = pushController.store;
            byte[] payloadBytes = call.argument("devicePayload");
            ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
            MessageBuilderBase parsed = MessageBuilderBase.parsePartialFrom(Any.DEFAULT_INSTANCE, payloadBytes, 0, payloadBytes.length, registry);
            MessageBuilderBase.checkInitialized(parsed);
            store.writeDevicePayload(accountName, (Any) parsed);
          } catch (Exception e) {
            logger.atSevere().with(LogKeys.TAG, "flutter").withInjectedLogSite(
                    "com/google/android/flutter/plugins/gnp/pushmessaging/PushMessagingListener",
                    "registerDevicePayload", '\u0201', "PushMessagingListener.java").log("Failed to parse device payload Any.");
            result.error("exception", e.getMessage(), e);
            return;
          }
        } else {
          // A missing devicePayload stores null for the account.
          pushController.store.writeDevicePayload(accountName, null);
        }
        result.success(null);
      }
      case "registerSelectionTokens" -> {
        String accountName = call.argument("accountName");
        List<String> tokens = call.argument("selectionTokens");
        // Copying into a set collapses duplicate tokens; a null list leaves tokenSet null, which
        // removes the stored key.
        FrozenSet tokenSet = tokens == null ? null : FrozenSet.copyOf(tokens);
        DevicePayloadStore store = pushController.store;
        String key = DevicePayloadStore.selectionTokensKey(accountName);
        // commit writes synchronously and returns whether it succeeded; a failed write is only
        // logged and Dart still receives success, and the result of the remove path is not
        // checked.
        if (tokenSet == null) {
          store.preferences.edit().remove(key).commit();
        } else if (!store.preferences.edit().putStringSet(key, tokenSet).commit()) {
          DevicePayloadStore.logger.atSevere().with(LogKeys.TAG, "flutter").withInjectedLogSite(
                  "com/google/android/flutter/plugins/gnp/pushmessaging/DevicePayloadStore",
                  "updateSelectionTokens", 70, "DevicePayloadStore.java").log("Could not persist selection tokens.");
        }
        result.success(null);
      }
      case "registerActionConfig" -> {
        try {
          // Only protobuf parse errors are answered as errors; the parsed message is serialized
          // again before it is stored.
          byte[] actionConfigBytes = call.argument("actionConfig");
          MessageBuilderBase parsed = MessageBuilderBase.parsePartialFrom(RepeatedFlagMessage.DEFAULT_INSTANCE, actionConfigBytes, 0, actionConfigBytes.length, ExtensionRegistryLite.getEmptyRegistry());
          MessageBuilderBase.checkInitialized(parsed);
          MessageLite actionConfig = (RepeatedFlagMessage) parsed;
          // Stored as Base64 without line wrapping.
          ((SharedPreferences) pushController.sessions.first).edit()
                  .putString("PushMessagingPlugin_ActionConfig", Base64.encodeToString(actionConfig.toByteArray(), 2)).apply();
          // apply writes to disk asynchronously, so success may be sent before the value is
          // persisted.
          result.success(null);
        } catch (InvalidProtocolBufferException e) {
          result.error("exception", e.getMessage(), e);
        }
      }
      case "setAppLocale" -> {
        // The locale is set on the store before the preferences write task is started.
        String appLocale = call.argument("appLocale");
        pushController.store.appLocale = appLocale;

        SyncHelper repository = preferencesRepository;
        final PreferencesTask write = new PreferencesTask(repository, null, 20);
        // result is answered from the write task's callback on the executor, not here.
        SdkUtils.addCallback(ChainableFuture.from(CoroutineSupport.submitAsync((CoroutineScope) repository.first, write)), new ResultCallback(result, 3), executor);
      }
      default -> result.notImplemented();
    }
  }

  /**
   * Events are dropped while no message channel exists; otherwise the send is posted to the main
   * looper, so this method can be called from any thread.
   */
  public final void sendInboxEvent(String op, OwnerInfo ownerInfo, List payload, int itemCount) {
    if (messageChannel == null) {
      return;
    }
    Handler mainHandler = new Handler(Looper.getMainLooper());
    ViewAndBroadcastRunnable sendEventRunnable = new ViewAndBroadcastRunnable(
            this, op, ownerInfo, payload, itemCount, 0);
    mainHandler.post(sendEventRunnable);
  }
}
