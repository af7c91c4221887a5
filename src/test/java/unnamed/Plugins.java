package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import growthkit.PromotionsServer;
import kotlin.LazyKt;
import pushserver.PushServer;
import tiara.ApiServer;

/**
 * The plugins' start (README): does the Flutter engine's part under Robolectric. It attaches every
 * plugin in the build to the engine stand-in as the engine's registrant would, the activity-aware
 * ones to an activity, then sends the lines of the calls file that the system property "calls"
 * names as Dart would, and prints each reply, each message a plugin sends to Dart and each Error
 * that escapes a handler. Not a test: its name keeps it out of mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Plugins {
  /** The codecs that a calls file's message lines name. */
  static final Map<String, MessageCodec<Object>> CODECS =
      Map.of(
          "StandardMessageCodec", StandardMessageCodec.INSTANCE,
          "ProxyConfigCodec", ProxyConfigCodec.INSTANCE,
          "ReviewResultCodec", ReviewResultCodec.instance);

  private static final StandardMethodCodec METHODS = StandardMethodCodec.INSTANCE;

  final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
  /** The channels Dart listens on for events, and those it sends plain messages on. */
  private final Set<String> eventChannels = ConcurrentHashMap.newKeySet();
  private final Map<String, MessageCodec<Object>> messageChannels = new ConcurrentHashMap<>();
  /** What the plugins sent to Dart, as printed. */
  final List<String> toDart = new CopyOnWriteArrayList<>();
  /** The push server stand-in of the push plugin built last. */
  static PushServer pushServer;
  /** The API server stand-in, started for the first line that names its address, $api. */
  private static ApiServer api;

  /** Every plugin in the build, as the engine's registrant lists them. */
  static List<FlutterPlugin> plugins() {
    ReviewClient reviewClient = new ReviewClient();
    return List.of(
        new AndroidIdPlugin(),
        new CrashInfoPlugin(),
        new MessengerRegistrarPlugin(),
        new ClearcutPlugin(),
        new HelpPlugin(),
        new InAppReviewPlugin(
            () -> reviewClient, PluginExecutors.BACKGROUND_EXECUTOR, new MainThreadExecutor()),
        new CronetFlutterPlugin(null),
        primes(),
        new PhenotypePlugin(),
        pushMessaging(),
        growthKit());
  }

  /**
   * The GrowthKit plugin as its components build it: the promotions component on the device's
   * state, the renderer to Dart and the lifecycle its handlers observe, with the account's
   * promotions that GrowthKit's sync brings from its server stand-in at the app's start.
   */
  static GrowthKitPlugin growthKit() {
    Application app = RuntimeEnvironment.getApplication();
    String account = "developer@example.com";
    GnpComponent component = new GnpComponent(app, null, null, null,
        Result.of(new PermissionStateReader(app)), null, null, null, Set.of(), null, null,
        Set.of(), null, null, null, null, "growthkit", null, null, Map.of(), null, null, null,
        null, null, null, null);
    component.promotionStores = new AccountStores();
    component.shownPromotionStores = new AccountStores();
    component.eventCounterStores = new AccountStores();
    component.accountNames = () -> List.of(account);
    component.pseudonymousIdHelper = () -> new PseudonymousIdHelper(app);
    component.conditionEvaluator = PageConditionEvaluator::new;
    component.targetingEvaluator = TargetingEvaluator::new;
    component.failureLogger = new FailureLogger();
    Counter targeted = new Counter();
    MetricsComponent metrics = new MetricsComponent(() -> targeted);
    component.metrics = () -> metrics;
    component.metricsLabel = "growthkit";
    HandlerReference handlers = new HandlerReference(null);
    FlutterPromoRenderer renderer = new FlutterPromoRenderer(
        new SyncHelper((Object) null, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())));
    Provider ui = () -> new UiTypeHandler(renderer, new ReferenceProvider(() -> handlers));
    component.uiTypeHandlers = Map.of(UiType.UITYPE_GM_DIALOG, ui, UiType.UITYPE_GM_TAP_TARGET, ui,
        UiType.UITYPE_GM_TOOLTIP, ui);
    PromotionsManager manager = new PromotionsManager(component, null, account);
    QueryArgs registrar = new QueryArgs((Object) null);
    registrar.executor = PluginExecutors.BACKGROUND_EXECUTOR;
    registrar.source = (Provider) () -> manager;
    registrar.name = app.getPackageName();
    CacheHolder sync = new CacheHolder();
    TokenStore tokens = new TokenStore();
    sync.storeProvider = LazyKt.lazy(() -> tokens);
    PromoStore promotions = new PromoStore();
    promotions.stores = component.promotionStores;
    promotions.clientId = "growthkit";
    promotions.syncProvider = () -> sync;
    try {
      Futures.getUnchecked(new AsyncStepFunction(promotions, account, 6)
          .apply(new PromotionsServer().promotionsFor(account)));
    } catch (Throwable e) {
      throw new IllegalStateException(e);
    }
    return new GrowthKitPlugin(
        renderer, handlers, registrar, new GrowthKitSettings(component.shownPromotionStores));
  }

  /**
   * The Primes plugin as the app builds it: the library started for the plugin's account, jank
   * metrics sent to the library, and the labels that Dart may use.
   */
  static PrimesFlutterPlugin primes() {
    AccountNameProvider account = new AccountNameProvider();
    Primes.initialize(account);
    return new PrimesFlutterPlugin(
        account,
        new FlutterJankMetricHolder(new TransmitterSupplier()),
        Set.of(
            new ChannelEvent("startup"),
            new ChannelEvent("load_apps"),
            new ChannelEvent("memory"),
            new ChannelEvent("frames")),
        new MetricExtensionStore());
  }

  /**
   * The push plugin as its component builds it, over the push library's stand-in on this device
   * (threads, preferences and inbox) and its server's.
   */
  static PushMessagingPlugin pushMessaging() {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences preferences = app.getSharedPreferences("push_messaging", 0);
    DevicePayloadStore store = new DevicePayloadStore(preferences);
    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    ListeningExecutor executor = PluginExecutors.BACKGROUND_EXECUTOR;
    PushMessagingHandler[] handler = new PushMessagingHandler[1];
    ChimeThreadStorage threads = new ChimeThreadStorage(app, () -> handler[0]);
    pushServer = new PushServer();
    RegistrationService registration = new RegistrationService(pushServer, store, threads);
    SyncHelper registrations = new SyncHelper(registration, scope);
    handler[0] = new PushMessagingHandler(app, store, new SessionTracker(preferences),
        new PushMessagingMethodChannel(app, Result.of((EngineStarter) () -> {})),
        () -> registrations, "flutter", executor, new RegistrationDataStore(preferences));
    NotificationInboxManager inbox = new NotificationInboxManager(threads, registration,
        new InboxDao(), new EventLogger(), () -> Result.fromNullable((InboxDelegate) null),
        new EventFactory(new EventLogger()),
        new Checker(), Dispatchers.getIO());
    return new PushMessagingPlugin(app, new NotificationChannelHelper(app), handler[0],
        handler[0].lifecycleCallbacks, new IntentHandler(), Result.of(threads), Result.of(threads),
        new SyncHelper((StorageWriter) threads, (StorageProvider) registration),
        new SyncHelper(threads, scope), new InboxListenerRegistry(inbox), executor, registrations);
  }

  public Plugins() {
    // The device has Play services, whose screens (help) the plugins start.
    PackageInfo services = new PackageInfo();
    services.packageName = "com.google.android.gms";
    services.setLongVersionCode(244000000);
    Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .installPackage(services);
    for (FlutterPlugin plugin : plugins()) {
      engine.add(plugin);
    }
    engine.attachToActivity(Robolectric.buildActivity(FlutterFragmentActivity.class).setup().get());
    engine.dart = this::receive;
    // Dart reads the push plugin's inbox events with the plugin's codec.
    messageChannels.put("plugins.flutter.io/push_messaging_inbox", (MessageCodec) new ProtoMessageCodec(
        (Parser) AuthRecord.DEFAULT_INSTANCE.dynamicMethod(7, null)));
  }

  @Test
  public void run() throws Exception {
    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
      if (!line.isBlank() && !line.startsWith("#")) {
        System.out.println("> " + line);
        System.out.println("  " + send(line));
        settle();
        for (Intent started; (started = startedActivity()) != null; ) {
          System.out.println("  started " + show(started));
        }
        for (String tag : List.of("ClearcutLogger", "Primes", "GnpSdk")) {
          for (ShadowLog.LogItem event : ShadowLog.getLogsForTag(tag)) {
            System.out.println("  logged " + event.msg);
          }
        }
        ShadowLog.clear();
      }
    }
  }

  /** The next activity that a plugin started, as the device recorded it; null when none is left. */
  static Intent startedActivity() {
    return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * Sends one line of a calls file as Dart would and says what came back: a method call's result,
   * error or not implemented, a message's reply, or an Error that reached the host.
   */
  String send(String line) throws Exception {
    if (line.contains("$api")) {
      synchronized (Plugins.class) {
        api = api == null ? ApiServer.start() : api;
      }
      line = line.replace("$api", api.url());
    }
    String[] words = line.trim().split("\\s+", 3);
    String rest = words.length > 2 ? words[2] : "";
    String name = null;
    if (!words[0].equals("listen")) {
      String[] nameAndValue = rest.split("\\s+", 2);
      name = nameAndValue[0];
      rest = nameAndValue.length > 1 ? nameAndValue[1] : "";
    }
    Object value = new Reader(rest).value();
    try {
      switch (words[0]) {
        case "call":
          return answer(exchange(words[1], METHODS.encodeMethodCall(new MethodCall(name, value))));
        case "listen":
          eventChannels.add(words[1]);
          return answer(
              exchange(words[1], METHODS.encodeMethodCall(new MethodCall("listen", value))));
        case "message":
          MessageCodec<Object> codec = CODECS.get(name);
          messageChannels.put(words[1], codec);
          ByteBuffer reply = exchange(words[1], codec.encodeMessage(value));
          return "reply " + show(codec.decodeMessage(reply));
        default:
          return "not a call, message or listen line";
      }
    } catch (Error e) {
      return "Error up to the host: " + e.getClass().getSimpleName() + ": " + e.getMessage();
    } catch (TimeoutException e) {
      return "no reply";
    }
  }

  /** Hands a message from Dart to the engine and waits for the reply, running the main looper. */
  private ByteBuffer exchange(String channel, ByteBuffer message) throws Exception {
    CompletableFuture<ByteBuffer> reply = new CompletableFuture<>();
    engine.handleMessageFromDart(channel, message, reply::complete);
    for (int waited = 0; !reply.isDone() && waited < 5000; waited += 10) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(10);
    }
    ShadowLooper.idleMainLooper();
    if (!reply.isDone()) {
      throw new TimeoutException();
    }
    return reply.get();
  }

  /** Runs the main looper until nothing more has come to Dart for 200 ms (5 s at most). */
  void settle() throws InterruptedException {
    int seen = -1;
    for (int waited = 0; seen < toDart.size() && waited < 5000; waited += 200) {
      seen = toDart.size();
      for (int i = 0; i < 20; i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(10);
      }
    }
  }

  private static String answer(ByteBuffer reply) {
    if (reply == null) {
      return "not implemented";
    }
    try {
      return "success " + show(METHODS.decodeEnvelope(reply));
    } catch (FlutterException e) {
      return "error " + e.code + ": " + e.getMessage() + (e.details == null ? "" : " " + e.details);
    }
  }

  /** What a plugin sends to Dart: printed, and answered null, as no Dart handler runs here. */
  private void receive(String channel, ByteBuffer message, BinaryMessenger.BinaryReply reply) {
    String text;
    if (messageChannels.containsKey(channel)) {
      text = "message " + show(messageChannels.get(channel).decodeMessage(message));
    } else if (eventChannels.contains(channel)) {
      text = "event " + show(METHODS.decodeEnvelope(message));
    } else {
      MethodCall call = METHODS.decodeMethodCall(message);
      text = "call " + call.method + " " + show(call.arguments);
    }
    toDart.add(text);
    System.out.println("  to Dart on " + channel + ": " + text);
    reply.reply(null);
  }

  /** A value in the calls file's syntax; an object of another class with its public fields. */
  static String show(Object value) {
    if (value == null || value instanceof Number || value instanceof Boolean) {
      return String.valueOf(value);
    } else if (value instanceof String) {
      return "\"" + value + "\"";
    } else if (value instanceof byte[]) {
      StringBuilder hex = new StringBuilder("<");
      for (byte b : (byte[]) value) {
        hex.append(String.format("%02x", b));
      }
      return hex.append('>').toString();
    } else if (value instanceof int[]) {
      return Arrays.toString((int[]) value);
    } else if (value instanceof long[]) {
      return Arrays.toString((long[]) value);
    } else if (value instanceof double[]) {
      return Arrays.toString((double[]) value);
    } else if (value instanceof List) {
      List<?> list = (List<?>) value;
      return list.stream().map(Plugins::show).collect(Collectors.joining(", ", "[", "]"));
    } else if (value instanceof Intent) {
      Intent intent = (Intent) value;
      return "Intent{action=" + show(intent.getAction()) + ", package=" + show(intent.getPackage())
          + (intent.getComponent() == null
              ? "" : ", class=" + show(intent.getComponent().getClassName()))
          + ", extras=" + show(intent.getExtras()) + "}";
    } else if (value instanceof Bundle) {
      Bundle bundle = (Bundle) value;
      Map<String, Object> map = new TreeMap<>();
      for (String key : bundle.keySet()) {
        map.put(key, bundle.get(key));
      }
      return show(map);
    } else if (value instanceof Map) {
      return ((Map<?, ?>) value)
          .entrySet().stream()
          .map(entry -> show(entry.getKey()) + ": " + show(entry.getValue()))
          .collect(Collectors.joining(", ", "{", "}"));
    }
    StringJoiner fields = new StringJoiner(", ", value.getClass().getSimpleName() + "{", "}");
    for (Field field : value.getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers()) || field.getName().startsWith("__robo")) {
        continue;
      }
      try {
        fields.add(field.getName() + "=" + show(field.get(value)));
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return fields.toString();
  }

  /**
   * Reads a value of a calls file: null, true, false, a number (an int, a long past 32 bits, a
   * double with a point), a "string", <hex bytes>, a [list] or a {map}; nothing reads as null.
   */
  private static final class Reader {
    private final String text;
    private int at;

    Reader(String text) {
      this.text = text;
    }

    Object value() {
      char first = next();
      if (first == '"') {
        int end = text.indexOf('"', at + 1);
        String string = text.substring(at + 1, end);
        at = end + 1;
        return string;
      } else if (first == '<') {
        int end = text.indexOf('>', at);
        String hex = text.substring(at + 1, end).replaceAll("\\s", "");
        at = end + 1;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
          bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
      } else if (first == '[' || first == '{') {
        at++;
        List<Object> list = new ArrayList<>();
        Map<Object, Object> map = new LinkedHashMap<>();
        while (next() != (first == '[' ? ']' : '}')) {
          Object item = value();
          if (first == '{') {
            next();
            at++;
            map.put(item, value());
          } else {
            list.add(item);
          }
          if (next() == ',') {
            at++;
          }
        }
        at++;
        return first == '[' ? list : map;
      }
      int start = at;
      while (at < text.length() && " ,:]}".indexOf(text.charAt(at)) < 0) {
        at++;
      }
      String word = text.substring(start, at);
      if (word.isEmpty() || word.equals("null")) {
        return null;
      } else if (word.equals("true") || word.equals("false")) {
        return Boolean.parseBoolean(word);
      } else if (word.contains(".")) {
        return Double.parseDouble(word);
      }
      long number = Long.parseLong(word);
      return number == (int) number ? (Object) (int) number : (Object) number;
    }

    /** The next character that is not a space, 0 at the end. */
    private char next() {
      while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
        at++;
      }
      return at < text.length() ? text.charAt(at) : 0;
    }
  }
}
