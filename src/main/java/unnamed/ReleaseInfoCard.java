package unnamed;

/** The tiny card of the latest release. */
public interface ReleaseInfoCard extends TinyCardView {
    void setRelease(Release release);
}
