/*
 * Factory whose create verifies the second holder through ProviderChecks before building a
 * ComponentHelper from the first; the second holder serves only that check.
 */
package unnamed;

public final class ProviderFactory2 implements ComponentFactory {
    private final ContextHolder firstProvider;
    private final ContextHolder secondProvider;

    public ProviderFactory2 (ContextHolder firstProvider, ContextHolder secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final ComponentHelper create () {
        ProviderChecks.verify(this.secondProvider);
        return new ComponentHelper(this.firstProvider);
    }
}
