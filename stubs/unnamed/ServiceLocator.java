package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for the push notification library's service registry (a bundled copy): one instance
 * of each service per application, made on first use from the application context.
 */
public final class ServiceLocator {
  private static final Map<Context, Map<Class<?>, Object>> SERVICES = new WeakHashMap<>();

  private ServiceLocator() {}

  public static synchronized <T> T get(Context context, Class<T> type) {
    Context application = context.getApplicationContext();
    Map<Class<?>, Object> services = SERVICES.computeIfAbsent(application, key -> new HashMap<>());
    try {
      if (!services.containsKey(type)) {
        services.put(type, type.getConstructor(Context.class).newInstance(application));
      }
      return type.cast(services.get(type));
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No service " + type.getName(), e);
    }
  }
}
