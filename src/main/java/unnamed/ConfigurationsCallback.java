/*
 * Receives the fetched Configurations once PhenotypePlugin.registerSync completes.
 */
package unnamed;

import com.google.android.gms.phenotype.Configurations;

public interface ConfigurationsCallback {
    void onConfigurations(Configurations map);
}
