package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.StrictMode;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * caseIndex chooses what get() builds and how source is cast, so each index must be paired with a
 * source of the matching type; an index outside 0 to 19 falls to the QueryArgsHolder path.
 */
public final class ProviderFactory implements Provider {
  private final int caseIndex;
  private final Provider source;

  public ProviderFactory(Provider source, int caseIndex) {
    this.caseIndex = caseIndex;
    this.source = source;
  }

  @Override
  public final Object get() {
    switch (caseIndex) {
      case 0:
        Result optional = ((EncodedConfigProvider) source).encodedConfig();
        try {
          ProtoByteString encoded = ((fqs) ((Result) optional).value).b;
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          MessageBuilderBase message =
              MessageBuilderBase.parsePartialFrom(ClientConfiguration.DEFAULT_INSTANCE, encoded, registry);
          MessageBuilderBase.checkInitialized(message);
          return Result.of((ClientConfiguration) message);
        } catch (InvalidProtocolBufferException e) {
          // An invalid configuration throws AssertionError instead of returning an empty value.
          throw new AssertionError("Invalid client configuration!", e);
        }
      case 1:
        return new FlutterPromoRenderer(((PrefsFactory) source).b());
      case 2:
        Context context = ((Provider<Context>) source).get();
        SharedPreferences sharedPreferences =
            context.getSharedPreferences(context.getApplicationInfo().name, 0);
        sharedPreferences.getClass();

        return sharedPreferences;
      case 3:
        return new DevicePayloadStore((SharedPreferences) source.get());
      case 4:
        return ContextServices.create(((Provider<Context>) source).get());
      case 5:
        eiw set = (eiw) source.get();
        FeatureConfigBuilder featureBuilder = FeatureConfig.builder();
        featureBuilder.supplier = new SetSupplier(set, 1);
        featureBuilder.setEnabled(true);
        return featureBuilder.build();
      case 6:
        Result bind = (Result) ((InstanceFactory) source).instance;
        OwnersMapBuilder ownersMapBuilder = OwnersMap.builder();
        ownersMapBuilder.mode = 3;
        // Overrides are set only when bind holds a value; otherwise the builder keeps its own.
        if (bind.isPresent()) {
          ownersMapBuilder.overrides = Result.of((OwnersOverride) bind.get());
        }

        return ownersMapBuilder.build();
      case 7:
        ThreadFactory lite = (ThreadFactory) source.get();
        ValueFuture looperFuture = new ValueFuture();
        StrictMode.ThreadPolicy threadPolicy = ThreadUtils.threadPolicy();
        WrappedThreadFactory wrappedFactory = new WrappedThreadFactory(lite, 1);
        ThreadFactory liteFactory = ThreadUtils.named("Lite", wrappedFactory);
        // The Lite thread is given looperFuture; the Looper is then read from it, and an
        // ExecutionException is rethrown unchecked.
        new PolicyThreadFactory(liteFactory, threadPolicy)
            .newThread(new LooperPublisher(looperFuture))
            .start();
        Looper looper;
        try {
          looper = (Looper) Futures.getUninterruptibly(looperFuture);
        } catch (ExecutionException e) {
          throw new RuntimeException(e);
        }

        looper.getClass();
        return looper;
      case 8:
        SchedulerWrapper schedulerWrapper = ((SchedulerWrapperFactory) source).b();
        ScheduledThreadPoolExecutor backgroundThread =
            new BackgroundScheduledExecutor(
                ThreadUtils.named("Scheduler", new IndexedThreadFactory(2)));
        // Cancelled tasks leave the queue at once instead of waiting for their delay to run out.
        backgroundThread.setRemoveOnCancelPolicy(true);
        ScheduledListeningExecutor listeningDelayedExecutor = schedulerWrapper.wrap(SdkUtils.listeningScheduledDecorator(backgroundThread));
        listeningDelayedExecutor.getClass();
        return listeningDelayedExecutor;
      case 9:
        Executor executor = (Executor) source.get();
        return new TaskRunner((byte[]) null, (byte[]) null);
      case 10:
        context = ((Provider<Context>) source).get();
        int i = PackageInfoHelper.LOADED;
        try {
          int versionCode =
              context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

          return Result.fromNullable(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
          // A missing own package is logged and yields eeo.a rather than throwing.
          PackageInfoLog.logger.atSevere().withCause(e).log(
              "Did not find own package, this should be impossible.");
          return Absent.INSTANCE;
        }
      case 11:
        context = ((Provider<Context>) source).get();
        i = PackageInfoHelper.LOADED;
        try {
          String versionName =
              context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
          return Result.fromNullable(versionName);
        } catch (PackageManager.NameNotFoundException e) {
          // Same fallback as the version code: logged, then eeo.a.
          PackageInfoLog.logger.atSevere().withCause(e).log(
              "Did not find own package, this should be impossible.");
          return Absent.INSTANCE;
        }
      case 12:
        context = ((Provider<Context>) source).get();
        i = PackageInfoHelper.LOADED;
        String packageName = context.getPackageName();
        packageName.getClass();
        return packageName;
      case 13:
        return ((ChainedFactory) source).b();
      case 14:
        TaskRunner taskRunner = (TaskRunner) source.get();
        taskRunner.getClass();
        return new Prefs(new TaskRunnerAdapter(taskRunner, 1));
      case 15:
        Object value = ((PreferencesSourceFactory) source).b().value;
        return new PreferencesWrapper(value);
      case 16:
        PromoConfig parentConfig = (PromoConfig) source.get();
        return new PromoConfigReader(parentConfig);
      case 17:
        parentConfig = (PromoConfig) source.get();
        return new PromoConfigSelector(parentConfig, 1);
      case 18:
        parentConfig = (PromoConfig) source.get();
        return new PromoConfigSelector(parentConfig, 0);
      case 19:
        PromotionsManager manager = (PromotionsManager) source.get();
        manager.getClass();
        return manager;
    }

    // Reached for every caseIndex not listed above.
    QueryArgs queryArgs = ((QueryArgsFactory) source).b();
    return new QueryArgsHolder(queryArgs);
  }
}
