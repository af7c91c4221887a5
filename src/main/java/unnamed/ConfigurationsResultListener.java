package unnamed;

import com.google.android.gms.phenotype.Configurations;

import io.flutter.plugin.common.MethodChannel;

/**
 * Binder ConfigurationsCallback to allow use with Flutter calls. This just forwards all calls to
 * the flutter result.
 */
public final class ConfigurationsResultListener implements ConfigurationsCallback {
  public final MethodChannel.Result result;

  public ConfigurationsResultListener(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public final void onConfigurations(Configurations configurations) {
    // A Result accepts one reply, so each listener must receive onConfigurations only once; every
    // call is forwarded as success.
    this.result.success(PhenotypePlugin.createConfigurationsMap(configurations));
  }
}
