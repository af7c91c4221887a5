package unnamed;

/** The tiny cards of the installs and uninstalls since the latest release. */
public final class InstallsCardContract {
    private InstallsCardContract() {
    }

    /** A tiny installs or uninstalls card, as its presenter sees it. */
    public interface View extends TinyCardView {
        /** Shows which figure the card is for, with the text of having none. */
        void showStatusFor(TinyCardPresenter<?, ?> listener);

        void setInstallSummary(long total, CivilDate date);
    }
}
