// Stands in for Play services' logger builder: a ClearcutLogger for one log source, with its policy
// and product id supplier.
package unnamed;

import android.content.Context;

public final class EventLoggerBuilder {
  private final String logSource;
  private LogPolicy logPolicy;
  public ProductIdSupplier productIdSupplier;

  public EventLoggerBuilder(Context context, String logSource) {
    this.logSource = logSource;
  }

  public void setLogPolicy(LogPolicy logPolicy) {
    this.logPolicy = logPolicy;
  }

  public ClearcutLogger build() {
    ClearcutLogger logger = new ClearcutLogger();
    logger.logSource = logSource;
    logger.logPolicy = logPolicy;
    logger.productIdSupplier = productIdSupplier;
    return logger;
  }
}
