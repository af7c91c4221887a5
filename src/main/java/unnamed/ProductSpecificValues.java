package unnamed;

import io.flutter.plugin.common.MethodCall;

import java.util.HashMap;
import java.util.Map;

/** The product specific values that a help call gives, by name. */
public final class ProductSpecificValues extends HashMap<String, String> {
  public ProductSpecificValues(MethodCall call) {
    super(call.<Map<String, String>>argument("helpProductSpecificValues"));
  }
}
