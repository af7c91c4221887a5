/*
 * Holds thirteen suppliers, one for each constructor argument of the installs card presenter
 * except the traffic source, in that constructor's order, and a null check for the values they
 * give. The class itself never calls the suppliers. checkNotNull turns a null dependency into a
 * NullPointerException that names its position, counted from 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.navigation.Navigation;
import com.google.android.apps.playconsole.provider.client.StatsSeriesProviderClient;
import com.google.android.apps.playconsole.sync.StatsSeriesSyncer;

import java.util.function.Supplier;

/**
 * Makes the installs card's presenter: each of its dependencies comes from a provider, asked anew
 * each time the cards are picked.
 */
public final class CardActionsFactory {
    public final Supplier<ScreenState> firstProvider;
    public final Supplier<StatsSeriesSyncer> secondProvider;
    public final Supplier<StatsSeriesProviderClient> thirdProvider;
    public final Supplier<ChartBinding> fourthProvider;
    /**
     * Two suppliers share the Long type; by the presenter's argument order, the fifth gives the
     * developer id and the seventh the app id, and swapping them would still compile.
     */
    public final Supplier<Long> fifthProvider;
    public final Supplier<Clock> sixthProvider;
    public final Supplier<Long> seventhProvider;
    public final Supplier<GaiaUser> eighthProvider;
    public final Supplier<Boolean> ninthProvider;
    public final Supplier<Navigation> tenthProvider;
    public final Supplier<AppDetails> eleventhProvider;
    public final Supplier<Context> twelfthProvider;
    public final Supplier<Flags> thirteenthProvider;

    public CardActionsFactory(Supplier<ScreenState> firstProvider,
            Supplier<StatsSeriesSyncer> secondProvider, Supplier<StatsSeriesProviderClient> thirdProvider,
            Supplier<ChartBinding> fourthProvider, Supplier<Long> fifthProvider,
            Supplier<Clock> sixthProvider, Supplier<Long> seventhProvider,
            Supplier<GaiaUser> eighthProvider, Supplier<Boolean> ninthProvider,
            Supplier<Navigation> tenthProvider, Supplier<AppDetails> eleventhProvider,
            Supplier<Context> twelfthProvider, Supplier<Flags> thirteenthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
        this.thirteenthProvider = thirteenthProvider;
    }

    /** The value, which must not be null; index tells which dependency it is, from 1. */
    public static <T> T checkNotNull(T value, int index) {
        // Example: a null checked with index 4, the chart binding's position, throws "Dependency 4
        // of the installs card is null"; a non-null value comes back unchanged.
        if (value == null) {
            throw new NullPointerException(
                    "Dependency " + index + " of the installs card is null");
        }
        return value;
    }
}
