/*
 * Builds a ResponseBundle from a ThemeRequest. buildState interleaves seven abstract hooks with
 * two direct copies. hasMore is copied under bit 1 right after hook E. The UI theme is copied
 * under bit 2 after hooks G, H, I, F and D, and hook C runs last. apply only casts and delegates,
 * so both routes give the same result.
 */
package unnamed;

abstract class ThemeStateConverter implements Function {
    public ThemeStateConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        return buildState((ThemeRequest) obj);
    }

    public final ResponseBundle buildState(ThemeRequest request) {
        MessageBuilder builder = ResponseBundle.DEFAULT_INSTANCE.createBuilder();
        applyStateE(request, builder);
        // Bit 1 marks hasMore as present and sets bit 4 of count on the output. Hooks G onward see
        // this value.
        if ((request.bitField & 1) != 0) {
            boolean z = request.hasMore;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ResponseBundle responseBundle = (ResponseBundle) builder.instance;
            responseBundle.count |= 4;
            responseBundle.hasMore = z;
        }
        applyStateG(request, builder);
        applyStateH(request, builder);
        applyStateI(request, builder);
        applyStateF(request, builder);
        applyStateD(request, builder);
        // When forNumber returns null for an unknown uiTheme number, UI_THEME_UNSPECIFIED is used
        // instead. uiThemeMapper converts it, and the result is cast to UiTheme; its number goes
        // into startIndex, marked by bit 8 of count.
        if ((request.bitField & 2) != 0) {
            Function uiThemeMapper = ThemeMappers.uiThemeMapper;
            UiThemeType parsed = UiThemeType.forNumber(request.uiTheme);
            Object convert = uiThemeMapper.apply(parsed == null ? UiThemeType.UI_THEME_UNSPECIFIED : parsed);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ResponseBundle responseBundle2 = (ResponseBundle) builder.instance;
            responseBundle2.startIndex = ((UiTheme) convert).number;
            responseBundle2.count |= 8;
        }
        // applyStateC runs last, so it sees every earlier write, including the theme.
        applyStateC(request, builder);
        return (ResponseBundle) builder.build();
    }

    public abstract void applyStateC(ThemeRequest request, MessageBuilder builder);

    public abstract void applyStateD(ThemeRequest request, MessageBuilder builder);

    public abstract void applyStateE(ThemeRequest request, MessageBuilder builder);

    public abstract void applyStateF(ThemeRequest request, MessageBuilder builder);

    public abstract void applyStateG(ThemeRequest request, MessageBuilder builder);

    public abstract void applyStateH(ThemeRequest request, MessageBuilder builder);

    public abstract void applyStateI(ThemeRequest request, MessageBuilder builder);
}
