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
            + " " + encode(event.message.toByteArray())
            + " product " + (product == null ? null : product.get())
            + " elements " + (elements == null ? null : encode(elements.toByteArray())));
  }

  private static String encode(byte[] bytes) {
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }
}
