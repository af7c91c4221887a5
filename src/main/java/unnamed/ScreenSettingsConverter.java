/*
 * Converts ScreenSettings into a built SessionState, copying three optional parts, each gated by
 * its own bit of the settings flags. Under 0b1, enabled goes into mirrorState. Under 0b10, the
 * action request is encoded by documentCodec, and under 0b1000 the screen labels are encoded by
 * labelsCodec. Each part sets the matching output flag, and a clear bit leaves its part at the
 * builder default.
 */
package unnamed;

class ScreenSettingsConverter implements Function {
    public ScreenSettingsConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        ScreenSettings settings = (ScreenSettings) obj;
        MessageBuilder sessionState = SessionState.DEFAULT_INSTANCE.newBuilder();

        if ((settings.flags & 0b1) != 0) {
            final boolean mirrorState = settings.enabled;
            if (!sessionState.instance.isMutable()) {
                sessionState.copyOnWrite();
            }
            SessionState state = (SessionState) sessionState.instance;
            state.flags |= 1;
            state.mirrorState = mirrorState;
        }

        if ((settings.flags & 0b10) != 0) {
            final Function documentCodec = ScreenSettingsCodecs.documentCodec;
            final ActionRequest actionRequest = settings.action_request;
            // A null action_request is replaced by ActionRequest.DEFAULT_INSTANCE, so
            // documentCodec receives a message whenever the bit is set.
            final Object item = documentCodec.apply(
                    actionRequest == null ?
                            ActionRequest.DEFAULT_INSTANCE :
                            actionRequest
            );
            if (!sessionState.instance.isMutable()) {
                sessionState.copyOnWrite();
            }
            SessionState state = (SessionState) sessionState.instance;
            item.getClass();
            // The cast throws ClassCastException if documentCodec returns another type; getClass()
            // above rejects null first.
            state.item = (SessionDocument) item;
            state.flags |= 2;
        }

        if ((settings.flags & 0b1000) != 0) {
            final Function labelsCodec = ScreenSettingsCodecs.labelsCodec;
            final ScreenLabels screenLabels = settings.screen_labels;
            // A null screen_labels falls back to ScreenLabels.DEFAULT_INSTANCE in the same way.
            final Object source = labelsCodec.apply(
                    screenLabels == null ?
                            ScreenLabels.DEFAULT_INSTANCE :
                            screenLabels
            );
            if (!sessionState.instance.isMutable()) {
                sessionState.copyOnWrite();
            }
            SessionState state = (SessionState) sessionState.instance;
            source.getClass();
            state.source = (SessionLabels) source;
            // Output flag 8 matches input bit 0b1000, just as flags 1 and 2 match bits 0b1 and
            // 0b10.
            state.flags |= 8;
        }
        return sessionState.build();
    }
}
