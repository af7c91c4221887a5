// Stands in for Firebase's map of token requests in flight (a bundled copy).
package unnamed;

import java.util.HashMap;

public final class RequestMap extends HashMap<Object, Object> {}
