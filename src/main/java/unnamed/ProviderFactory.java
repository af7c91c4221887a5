/*
 * Serves many providers from one class. b() switches on a case index fixed at construction and
 * casts source to whatever that case expects, so a source of the wrong type throws
 * ClassCastException. The cases parse the client configuration, open and wrap shared preferences,
 * start a dedicated looper thread, build a scheduled executor, read the app's own package data,
 * and wrap values from other factories. An index outside 0 to 19 falls through to wrapping
 * QueryArgs.
 */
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

public final class ProviderFactory implements gak {
  private final int caseIndex;
  private final gao source;

  public ProviderFactory(gao source, int caseIndex) {
    this.caseIndex = caseIndex;
    this.source = source;
  }

  @Override
  public final Object b() {
    switch (caseIndex) {
      case 0:
        // Parses the encoded client configuration into a ClientConfiguration through its schema.
        efg optional = ((EncodedConfigProvider) source).encodedConfig();
        try {
          frf encoded = ((fqs) ((efj) optional).a).b;
          frr registry = frr.a();
          fsc defaultInstance = ClientConfiguration.DEFAULT_INSTANCE;
          frj input = encoded.k();
          fsc message = defaultInstance.n();
          try {
            fty schema = fts.a.b(message);
            schema.l(message, fyv.W(input), registry);
            schema.g(message);
          } catch (fsq e) {
            throw e.a ? new fsq(e) : e;
          } catch (fug e) {
            throw e.a();
          } catch (IOException e) {
            if (e.getCause() instanceof fsq) {
              throw (fsq) e.getCause();
            }
            throw new fsq(e);
          } catch (RuntimeException e) {
            if (e.getCause() instanceof fsq) {
              throw (fsq) e.getCause();
            }
            throw e;
          }
          input.z(0);
          fsc.B(message);
          return efg.g((ClientConfiguration) message);
        } catch (fsq e) {
          throw new AssertionError("Invalid client configuration!", e);
        }
      case 1:
        return new FlutterPromoRenderer(((PrefsFactory) source).b());
      case 2:
        Context context = ((gad) source).b();
        // The preferences file is named after the application info's name, and mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences =
            context.getSharedPreferences(context.getApplicationInfo().name, 0);
        // getClass serves as a null check on the returned preferences.
        sharedPreferences.getClass();

        return sharedPreferences;
      case 3:
        return new DevicePayloadStore((SharedPreferences) source.b());
      case 4:
        return ContextServices.create(((gad) source).b());
      case 5:
        eiw set = (eiw) source.b();
        FeatureConfigBuilder featureBuilder = FeatureConfig.builder();
        featureBuilder.supplier = new SetSupplier(set, 1);
        // The built feature config draws from the supplied set through SetSupplier and is always
        // enabled.
        featureBuilder.setEnabled(true);
        return featureBuilder.build();
      case 6:
        efg bind = (efg) ((gal) source).a;
        OwnersMapBuilder ownersMapBuilder = OwnersMap.builder();
        ownersMapBuilder.mode = 3;
        if (bind.e()) {
          ownersMapBuilder.overrides = efg.g((OwnersOverride) bind.b());
        }

        return ownersMapBuilder.build();
      case 7:
        ThreadFactory lite = (ThreadFactory) source.b();
        eur looperFuture = new eur();
        StrictMode.ThreadPolicy threadPolicy = ThreadUtils.threadPolicy();
        WrappedThreadFactory wrappedFactory = new WrappedThreadFactory(lite, 1);
        ThreadFactory liteFactory = ThreadUtils.named("Lite", wrappedFactory);
        // Starts one thread from the Lite-named factory under the captured thread policy. Its
        // LooperPublisher is expected to complete looperFuture with that thread's looper.
        new PolicyThreadFactory(liteFactory, threadPolicy)
            .newThread(new LooperPublisher(looperFuture))
            .start();
        Looper looper;
        boolean interrupted = false;
        try {
          // Blocks until the looper arrives. An interrupt does not stop the wait; it is only
          // remembered.
          while (true) {
            try {
              looper = (Looper) looperFuture.get();
              break;
            } catch (InterruptedException e) {
              interrupted = true;
            }
          }
        } catch (ExecutionException e) {
          // A failure inside the thread surfaces here as an unchecked exception.
          throw new RuntimeException(e);
        } finally {
          if (interrupted) {
            // Restores the interrupt flag after the wait, so callers still see that an interrupt
            // happened.
            Thread.currentThread().interrupt();
          }
        }

        looper.getClass();
        return looper;
      case 8:
        SchedulerWrapper schedulerWrapper = ((SchedulerWrapperFactory) source).b();
        ScheduledThreadPoolExecutor backgroundThread =
            new BackgroundScheduledExecutor(
                ThreadUtils.named("Scheduler", new IndexedThreadFactory(2)));
        // Cancelled tasks are removed from the work queue at once instead of waiting there until
        // their delay ends.
        backgroundThread.setRemoveOnCancelPolicy(true);
        eui listeningDelayedExecutor = schedulerWrapper.wrap(dkw.n(backgroundThread));
        listeningDelayedExecutor.getClass();
        return listeningDelayedExecutor;
      case 9:
        Executor executor = (Executor) source.b();
        return new TaskRunner((byte[]) null, (byte[]) null);
      case 10:
        context = ((gad) source).b();
        int i = PackageInfoHelper.LOADED;
        try {
          // Reads the version code of this app's own package. A missing package is logged and
          // answered with eeo.a instead of throwing.
          int versionCode =
              context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

          return efg.f(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
          Logs.logFailure(
              PackageInfoLog.logger.g(),
              "Did not find own package, this should be impossible.",
              e);
          return eeo.a;
        }
      case 11:
        context = ((gad) source).b();
        i = PackageInfoHelper.LOADED;
        try {
          // Like the version-code case, but for versionName, with the same logged fallback to
          // eeo.a.
          String versionName =
              context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
          return efg.f(versionName);
        } catch (PackageManager.NameNotFoundException e) {
          Logs.logFailure(
              PackageInfoLog.logger.g(),
              "Did not find own package, this should be impossible.",
              e);
          return eeo.a;
        }
      case 12:
        context = ((gad) source).b();
        i = PackageInfoHelper.LOADED;
        String packageName = context.getPackageName();
        // getClass serves as a null check on the package name.
        packageName.getClass();
        return packageName;
      case 13:
        return ((ChainedFactory) source).b();
      case 14:
        TaskRunner taskRunner = (TaskRunner) source.b();
        taskRunner.getClass();
        return new Prefs(new TaskRunnerAdapter(taskRunner, 1));
      case 15:
        Object value = ((PreferencesSourceFactory) source).b().value;
        return new PreferencesWrapper(value);
      case 16:
        PromoConfig parentConfig = (PromoConfig) source.b();
        return new PromoConfigReader(parentConfig);
      case 17:
        parentConfig = (PromoConfig) source.b();
        // The two selector cases differ only in the index passed with the parent config, 1 here
        // and 0 below.
        return new PromoConfigSelector(parentConfig, 1);
      case 18:
        parentConfig = (PromoConfig) source.b();
        return new PromoConfigSelector(parentConfig, 0);
      case 19:
        PromotionsManager manager = (PromotionsManager) source.b();
        manager.getClass();
        return manager;
    }

    // Reached by any index without its own case; here source must be a QueryArgsFactory.
    QueryArgs queryArgs = ((QueryArgsFactory) source).b();
    return new QueryArgsHolder(queryArgs);
  }
}
