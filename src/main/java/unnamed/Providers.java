package unnamed;

public final class Providers {
    /**
     * A shared supplier fixed to case 0, the FeatureOptions branch of SwitchingSupplier.get.
     */
    public static final SwitchingSupplier ZERO_PROVIDER = new SwitchingSupplier(0);
}
