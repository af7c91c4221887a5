/*
 * Checks formatting under the US locale: plural messages with named arguments, percentages,
 * grouped and compact numbers, ratings and currency. It also checks how chart rows for country and
 * language get display names. localizeKeys chooses its behaviour by the dimension's index in
 * ChartConfig.DIMENSIONS.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.playconsole.R;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The named-argument messages and the number and date formats that cards and screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormatsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Set before each test so that separators, currency and display names are those of the US.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void namedArgumentsPickThePluralForm() {
        // A count of 1 picks the singular form, which shows no number.
        assertEquals("Last day",
                LegacyDownloader.formatNamedArgs(context, R.string.time_period_last_days, "count", 1));
        // A long works as well, and it is grouped with a comma.
        assertEquals("Last 1,000 days",
                LegacyDownloader.formatNamedArgs(context, R.string.time_period_last_days, "count", 1000L));
    }

    @Test
    public void numbersFollowTheLocale() {
        // The second argument is the number of decimals: 0.1234 with one decimal gives 12.3%.
        assertEquals("12.3%", FormatUtils.formatPercentage(0.1234, 1));
        assertEquals("50%", FormatUtils.formatPercentage(0.5, 0));
        assertEquals("12,345", FormatUtils.formatNumber(12345L));
        // 1234 becomes thousands with one decimal.
        assertEquals("1.2K", FormatUtils.formatCompact(1234));
        // A whole rating still shows two decimals.
        assertEquals("4.00", FormatUtils.formatRating(4));
        assertEquals("$12.50", FormatUtils.formatCurrency(12.5, "USD"));
    }

    @Test
    public void countryAndLanguageRowsAreNamed() {
        Map<String, String> rows = new LinkedHashMap<>();
        rows.put("US", "3");
        rows.put("fr", "1");
        int country = ChartConfig.DIMENSIONS.indexOf(ChartDimension.COUNTRY);
        assertEquals("{United States=3, France=1}", ItemFilter.localizeKeys(rows, context, country).toString());
        int language = ChartConfig.DIMENSIONS.indexOf(ChartDimension.LANGUAGE);
        // As languages, the keys are lowercased; "fr" gets a name, while "us" is left as it is.
        assertEquals("{us=3, French=1}", ItemFilter.localizeKeys(rows, context, language).toString());
        int version = ChartConfig.DIMENSIONS.indexOf(ChartDimension.APP_VERSION);
        // Other dimensions give back rows equal to the input.
        assertEquals(rows, ItemFilter.localizeKeys(rows, context, version));
    }
}
