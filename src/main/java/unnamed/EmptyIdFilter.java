/*
 * Tests a map entry and returns true when its value map has a null or empty id.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class EmptyIdFilter implements Predicate2 {
    @Override
    public final boolean apply(Object obj) {
        return TextUtils.isEmpty((CharSequence) ((Map) ((Map.Entry) obj).getValue()).get("id"));
    }
}
