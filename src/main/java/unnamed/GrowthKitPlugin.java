/*
 * Connects the Flutter method channel "plugins.flutter.io/growthkit" to a GrowthKitHandler.
 * Attaching to the engine creates the channel and registers this plugin as its handler. Each
 * activity attach or reattach builds a fresh handler for that FragmentActivity, and each activity
 * detach drops it. While no handler exists, every method except an unknown one still answers
 * success(null) without doing any work. The chosen UI mode lives on the plugin, so it survives
 * handler rebuilds and is copied into each new handler. The two event reports build protobuf
 * messages and pass them to work chained on the registrar's executor.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.Executor;

/** Plugin for exposing GrowthKit library to flutter. */
public final class GrowthKitPlugin
    implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {

  /**
   * Maps the integer codes sent from Dart to UI modes: 1 is AUTO, 2 is DARK and 3 is LIGHT.
   * setUiMode looks its argument up here.
   */
  private static final FrozenMap uiModes;

  static {
    Integer autoKey = 1;
    UiMode autoMode = UiMode.AUTO;
    Integer darkKey = 2;
    UiMode darkMode = UiMode.DARK;
    Integer lightKey = 3;
    UiMode lightMode = UiMode.LIGHT;
    // Every key and value is checked for null before the map is built from the flat key, value,
    // key, value array.
    Checks.checkEntryNotNull(autoKey, autoMode);
    Checks.checkEntryNotNull(darkKey, darkMode);
    Checks.checkEntryNotNull(lightKey, lightMode);
    uiModes =
        FrozenMap.of(new Object[] {autoKey, autoMode, darkKey, darkMode, lightKey, lightMode});
  }

  private MethodChannel channel;
  private Activity activity;

  /**
   * Receives the channel in initGrowthKit and loses it in onDetachedFromEngine.
   */
  private final FlutterPromoRenderer channelHolder;
  private final Lifecycle lifecycle;
  private final QueryArgs appContext;
  private final GrowthKitSettings settings;
  /**
   * Null whenever no activity is attached; each method-call branch tests it before use.
   */
  GrowthKitHandler growthKit;
  /**
   * Starts as AUTO and is kept across handler rebuilds, so a mode set before an activity attaches
   * still takes effect.
   */
  private UiMode uiMode = UiMode.AUTO;

  public GrowthKitPlugin(
      FlutterPromoRenderer channelHolder,
      Lifecycle lifecycle,
      QueryArgs appContext,
      GrowthKitSettings settings) {
    this.channelHolder = channelHolder;
    this.lifecycle = lifecycle;
    this.appContext = appContext;
    this.settings = settings;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      // Only acknowledges the call; no state changes.
      case "init":
        {
          result.success(null);
          break;
        }
      case "setReadyForPromo":
        {
          if (growthKit != null) {
            // Stores the canShowPromo flag on the current handler. Without a handler the flag is
            // dropped, and the call still succeeds.
            growthKit.active = call.argument("canShowPromo");
          }
          result.success(null);
          break;
        }
      case "reportVisualElementEvent":
        {
          if (growthKit != null) {
            // Each argument is unboxed into an int, so a missing numeric argument throws
            // NullPointerException.
            int type = call.argument("type");
            int index = call.argument("index");
            List<Integer> nodeTypePath = call.argument("nodeTypePath");
            int userEvent = call.argument("userEvent");
            String accountName = call.argument("accountName");
            QueryArgs queryArgs = growthKit.registrar;
            MessageBuilder eventBuilder = VisualElementEvent.DEFAULT_INSTANCE.newBuilder();
            // Translates the Dart code: -1 is DISPLAYED, 1 is AUTOMATED, 4 is TAPPED and any other
            // value is UNKNOWN. For example, 4 skips both of the first two tests and becomes
            // TAPPED.
            UserEventType eventType =
                userEvent != -1
                    ? userEvent != 1
                        ? userEvent != 4 ? UserEventType.UNKNOWN : UserEventType.TAPPED
                        : UserEventType.AUTOMATED
                    : UserEventType.DISPLAYED;
            // The builder's instance is copied before its fields are written directly, and the
            // same step is repeated before every later direct write.
            if (!eventBuilder.instance.isMutable()) {
              eventBuilder.copyOnWrite();
            }
            VisualElementEvent event = (VisualElementEvent) eventBuilder.instance;
            event.userEvent = eventType.number;
            // Bit 1 records that userEvent has been set.
            event.bitField |= 1;
            MessageBuilder pathBuilder = VisualElementPath.DEFAULT_INSTANCE.newBuilder();
            // Each prefix of the node path is added as its own path element.
            for (Integer nodeType : nodeTypePath) {
              VisualElementPath.addId(pathBuilder, nodeType);
              VisualElementEvent.addNode(eventBuilder, (VisualElementPath) pathBuilder.build());
            }
            // The element's own type ends the path. With nodeTypePath [5, 7] and type 9, the nodes
            // added are [5], [5, 7] and [5, 7, 9].
            VisualElementPath.addId(pathBuilder, type);
            VisualElementEvent.addNode(eventBuilder, (VisualElementPath) pathBuilder.build());
            Object queryExecutor = queryArgs.executor;
            Object source = queryArgs.source;
            // getClass serves as a null check here: a null source throws NullPointerException
            // before any work is submitted.
            source.getClass();
            // Runs IndexedCallable(source, 11) on the registrar's executor and then chains
            // IndexedFunction with index 3 over its result on the same executor. The reply is left
            // to GrowthKitHandler.addCallback instead of being sent here.
            GrowthKitHandler.addCallback(
                Futures.transformAsync(
                    ChainableFuture.from(((ListeningExecutor) queryExecutor).submit(new IndexedCallable(source, 11))),
                    new IndexedFunction(eventBuilder, accountName, 3),
                    (Executor) queryExecutor),
                result);
          } else {
            result.success(null);
          }
          break;
        }
      case "setUiMode":
        {
          // The mode is stored even when no handler exists, so the next initGrowthKit applies it.
          this.uiMode = (UiMode) uiModes.get(call.argument("uiMode"));
          if (growthKit != null) {
            growthKit.renderMode = this.uiMode;
          }
          result.success(null);
          break;
        }
      case "reportClearCutEvent":
        {
          if (growthKit != null) {
            int logSource = call.argument("logSource");
            int eventCode = call.argument("eventCode");
            String accountName = call.argument("accountName");
            QueryArgs queryArgs = growthKit.registrar;
            // A Spacing message carries the event. Bit 1 of amount marks unit as holding the log
            // source, bit 2 marks precision as holding the event code, and bit 4 marks label as
            // holding the registrar's encoded name.
            MessageBuilder eventBuilder = Spacing.DEFAULT_INSTANCE.newBuilder();
            if (!eventBuilder.instance.isMutable()) {
              eventBuilder.copyOnWrite();
            }
            MessageBuilderBase instance = eventBuilder.instance;
            Spacing event = (Spacing) instance;
            event.amount = 1 | event.amount;
            event.unit = logSource;
            // This tests the instance read after the first copy, which is already mutable, so no
            // second copy is made here.
            if (!instance.isMutable()) {
              eventBuilder.copyOnWrite();
            }
            Spacing withCode = (Spacing) eventBuilder.instance;
            withCode.amount |= 2;
            withCode.precision = eventCode;
            String encodedName = NameEncoder.encode((String) queryArgs.name);
            if (!eventBuilder.instance.isMutable()) {
              eventBuilder.copyOnWrite();
            }
            Spacing withName = (Spacing) eventBuilder.instance;
            // A null encoded name throws NullPointerException before it reaches the message.
            encodedName.getClass();
            withName.amount = 4 | withName.amount;
            withName.label = encodedName;
            Spacing builtEvent = (Spacing) eventBuilder.build();
            Object queryExecutor = queryArgs.executor;
            Object source = queryArgs.source;
            source.getClass();
            // Uses the same submit-then-transform chain as reportVisualElementEvent, but with
            // index 2 and the built message instead of a builder.
            GrowthKitHandler.addCallback(
                Futures.transformAsync(
                    ChainableFuture.from(((ListeningExecutor) queryExecutor).submit(new IndexedCallable(source, 11))),
                    new IndexedFunction(builtEvent, accountName, 2),
                    (Executor) queryExecutor),
                result);
          } else {
            result.success(null);
          }
          break;
        }
      case "persistUserAction":
        {
          // Replies success in every case, even when there is no handler or the promotion fails to
          // parse.
          if (growthKit != null) {
            String accountName = call.argument("accountName");
            byte[] serializedPromotion = call.argument("promotion");
            long triggerTimeMillis = call.argument("triggerTimeMillis");
            int userAction = call.argument("userAction");
            try {
              // Builds the context from the account name, the parsed promotion and the trigger
              // time, then hands it to the handler's bridge together with the user action.
              PromoContextBuilder builder = ThreadCallback.builder();
              builder.accountName = accountName;
              ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
              MessageBuilderBase parsed =
                  MessageBuilderBase.parsePartialFrom(
                      Promotion.DEFAULT_INSTANCE,
                      serializedPromotion,
                      0,
                      serializedPromotion.length,
                      registry);
              // checkInitialized rejects a promotion with missing required fields. Parse failures
              // caught as InvalidProtocolBufferException are logged and swallowed.
              MessageBuilderBase.checkInitialized(parsed);
              builder.setPromotion((Promotion) parsed);
              builder.setTriggerTime(triggerTimeMillis);
              ThreadCallback promoContext = builder.build();
              growthKit.bridge.persistUserAction(
                  promoContext, UserAction.forNumber(userAction));
            } catch (InvalidProtocolBufferException e) {
              LoggerFactory.logWithCause(
                  GrowthKitHandler.logger.atSevere(),
                  "Failed to parse GrowthKit Promotion to persist user action",
                  "com/google/android/flutter/plugins/gnp/growthkit/GrowthKitHandler",
                  "persistUserAction",
                  '\u0089',
                  "GrowthKitHandler.java",
                  e);
            }
          }
          result.success(null);
          break;
        }

      default:
        // Any other method name reports notImplemented, so the Dart side can tell it apart from a
        // success.
        result.notImplemented();
    }
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    BinaryMessenger messenger = binding.getBinaryMessenger();
    // This name must match the channel name used on the Dart side, or no calls arrive.
    channel = new MethodChannel(messenger, "plugins.flutter.io/growthkit");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Clears the activity, the handler and the holder's channel. The plugin is unregistered from
    // the channel before the channel reference is dropped.
    activity = null;
    growthKit = null;
    channelHolder.channel = null;
    // Assumes onAttachedToEngine has already run; otherwise channel is null here.
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    activity = binding.getActivity();
    // Builds a handler as soon as an activity is available.
    initGrowthKit();
  }

  @Override
  public void onDetachedFromActivity() {
    activity = null;
    // Later method calls find no handler and answer without doing any work.
    growthKit = null;
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    activity = null;
    // A configuration change drops the handler; onReattachedToActivityForConfigChanges builds a
    // new one.
    growthKit = null;
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    activity = binding.getActivity();
    initGrowthKit();
  }

  private void initGrowthKit() {
    // Publishes the current channel to the holder before the activity check, so the holder is
    // updated even if that check fails.
    channelHolder.channel = channel;
    // The cast below needs a FragmentActivity; checkArgument fails with this message for any other
    // activity.
    Checks.checkArgument(activity instanceof FragmentActivity, "Your activity needs to be FragmentActivity.");
    FragmentActivity fragmentActivity = (FragmentActivity) activity;
    // A new handler replaces any previous one on every attach and reattach.
    growthKit = new GrowthKitHandler(lifecycle, appContext, settings, fragmentActivity);
    // Copies the stored mode in, so a mode chosen before attaching is not lost.
    growthKit.renderMode = uiMode;
  }
}
