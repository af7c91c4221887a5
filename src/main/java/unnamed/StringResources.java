package unnamed;

import com.google.android.apps.playconsole.R;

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

    /** The strings of the releases screen's APK cards. */
    public static final class Strings {
        public static final int apiLevelFormat = R.string.apk_api_level;
        public static final int versionCodeFormat = R.string.apk_version_code;
        public static final int apkDetailDescriptionFormat = R.string.apk_detail_description;
        public static final int countLabelFormat = R.string.apk_count_label;
        public static final int overviewDescriptionFormat = R.string.apk_overview_description;
        public static final int canaryDescriptionFormat = R.string.apk_canary_description;

        private Strings() {
        }
    }
}
