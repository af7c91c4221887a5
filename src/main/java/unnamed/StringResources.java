package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Holders that older views use instead of R, and equality helpers. */
public final class StringResources {
    private StringResources() {
    }

    /** Null-safe equality and hashing of values. */
    public static final class Equality {
        private Equality() {
        }

        public static boolean equal(Object a, Object b) {
            return Objects.equals(a, b);
        }

        public static int hashOf(Object... values) {
            return Arrays.hashCode(values);
        }
    }
}
