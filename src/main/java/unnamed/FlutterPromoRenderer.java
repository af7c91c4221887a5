package unnamed;

import androidx.fragment.app.FragmentActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * A promo renderer that delegates rendering to the flutter side.
 */
public final class FlutterPromoRenderer implements PromoRenderer {

    /** The logger. */
    private static final LoggerFactory logger = LoggerFactory.getLogger("com/google/android/flutter/plugins/gnp/growthkit/FlutterPromoRenderer");

    /**
     * The promo sink that is notified of the render state of a rendered promo. The result of the
     * rendering can be success or failure. Success is reported once the render request is sent to
     * the flutter part.
     */
    private final SyncHelper sink;

    /**
     * The channel that talks to the flutter part.
     */
    public MethodChannel channel;

    public FlutterPromoRenderer(SyncHelper promoSink) {
        this.sink = promoSink;
    }

    @Override
    public boolean isPromoType(UiType type) {
        // Claims the Material dialog, tap target and tooltip.
        switch (type) {
            case UITYPE_GM_DIALOG:
            case UITYPE_GM_TAP_TARGET:
            case UITYPE_GM_TOOLTIP:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void render(FragmentActivity activity, ThreadCallback triggeredPromo) {
        FlutterPromoRenderer.logger
                .atInfo()
                .withInjectedLogSite(
                        "com/google/android/flutter/plugins/gnp/growthkit/FlutterPromoRenderer",
                        "render",
                        52,
                        "FlutterPromoRenderer.java")
                .log("A promo is triggered: %s", triggeredPromo);
        // Without a channel the promo is still reported to the sink, as FAILED_UNKNOWN, so it
        // never goes unanswered.
        if (channel == null) {
            FlutterPromoRenderer.logger
                    .atSevere()
                    .withInjectedLogSite(
                            "com/google/android/flutter/plugins/gnp/growthkit/FlutterPromoRenderer",
                            "render",
                            54,
                            "FlutterPromoRenderer.java")
                    .log("MethodChannel is not set");
            sink.performWithCallback(triggeredPromo, Listener.FAILED_UNKNOWN);
            return;
        }
        final Map<String, Object> arguments = new HashMap<>();
        arguments.put("accountName", triggeredPromo.accountName);
        arguments.put("triggerTimeMillis", triggeredPromo.triggerTimeMillis);
        arguments.put("promotion", triggeredPromo.promotion.toByteArray());
        // No reply callback is passed, so nothing from the flutter side can change the outcome
        // reported below.
        channel.invokeMethod("renderPromo", arguments);
        // Success means only that the request was sent, not that flutter drew the promo.
        sink.performWithCallback(triggeredPromo, Listener.SUCCESS);
        sink.performAsync(triggeredPromo);
    }
}
