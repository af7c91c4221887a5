// Stands in for Play services' logging service: each event goes to the device log, under the
// logger's log source, with its account (none for a de-identified log), event code, message,
// product id and visual elements.
package unnamed;

import android.util.Base64;
import android.util.Log;

public final class EventDispatcher {
  public void dispatch(EventBuilder event) {
    ClearcutLogger logger = event.logger;
    ProductIdSupplier product = logger.productIdSupplier;
    VisualElementsProto elements = event.clientVisualElements;
    Log.i(
        "ClearcutLogger",
        logger.logSource
            + " " + (logger.logPolicy == LogPolicy.DEIDENTIFIED ? null : event.accountName)
            + " " + event.eventCode
            + " " + Base64.encodeToString(event.message.toByteArray(), Base64.NO_WRAP)
            + " product " + (product == null ? null : product.get())
            + " elements "
            + (elements == null ? null : Base64.encodeToString(elements.toByteArray(), Base64.NO_WRAP)));
  }
}
