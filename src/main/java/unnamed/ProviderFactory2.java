package unnamed;

public final class ProviderFactory2 implements ComponentFactory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ProviderFactory2 (Provider firstProvider, Provider secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Checks the second provider on every call, though only the first is passed to the helper.
     */
    @Override
    public final ComponentHelper create () {
        Checks.checkNotNull(this.secondProvider);
        return new ComponentHelper(this.firstProvider);
    }
}
