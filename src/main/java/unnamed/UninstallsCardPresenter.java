package unnamed;

/** The tiny card of the uninstalls since the latest production release. */
public final class UninstallsCardPresenter extends InstallsCardPresenter {
    UninstallsCardPresenter(ScreenState state) {
        super(state, 1);
    }
}
