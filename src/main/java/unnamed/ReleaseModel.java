package unnamed;

/** Release states shown by the release status icon. */
public final class ReleaseModel {
    private ReleaseModel() {
    }

    public enum Status {
        DRAFT,
        PARTIAL_ROLLOUT,
        COMPLETED,
        HALTED
    }
}
