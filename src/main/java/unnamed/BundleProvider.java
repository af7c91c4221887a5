/*
 * Builds a Bundle by dispatching on a type code fixed at construction and casting the stored
 * target to the matching kind. Codes 0, 1 and 2 each forward to one call on the target, and every
 * other code collects key/value pairs from the target's maps.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class BundleProvider implements aaj {
  public final Object target;
  private final int type;

  @Override
  public final Bundle a() {
    int type = this.type;
    if (type != 0) {
      if (type != 1) {
        if (type != 2) {
          din handle = (din) target;
          // Entries of e, then of d, are passed to l with their values resolved by b() or a()
          // respectively, before c is read below.
          for (Map.Entry entry : (Set<Map.Entry>) glr.O((Map) handle.e).entrySet()) {
            handle.l((String) entry.getKey(), ((gtb) entry.getValue()).b());
          }
          for (Map.Entry entry : (Set<Map.Entry>) glr.O((Map) handle.d).entrySet()) {
            handle.l((String) entry.getKey(), ((aaj) entry.getValue()).a());
          }
          Object values = handle.c;
          gho[] pairs;
          // An empty c gives a zero-length array, so mo.c receives no pairs.
          if (((Map) values).isEmpty()) {
            pairs = new gho[0];
          } else {
            Collection collection = new ArrayList<>(((Map) values).size());
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) values).entrySet()) {
              String key = (String) entry.getKey();
              Object value = entry.getValue();
              collection.add(new gho(key, value));
            }
            pairs = (gho[]) collection.toArray(new gho[0]);
          }
          return mo.c(Arrays.copyOf(pairs, pairs.length));
        }
        return is.$r8$lambda$WYr_Zaqt6Fd7kh9NtH0W9iWEzvo((is) target);
      }
      return ((aj) target)._lambda$init$0$android_support_v4_app_FragmentActivity();
    }
    return ((be) target).a();
  }

  public BundleProvider(Object target, int type) {
    this.type = type;
    this.target = target;
  }
}
