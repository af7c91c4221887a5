/*
 * Compares two promotions by the keys PromotionKeys derives from them.
 */
package unnamed;

import java.util.Comparator;

/** Kind 6: orders promotions by their keys. */
public final class MultiStepComparator implements Comparator {
    private final int kind;

    public MultiStepComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 6:
                // The order is the one the keys' own compareTo gives.
                return PromotionKeys.keyOf((Promotion) first)
                        .compareTo(PromotionKeys.keyOf((Promotion) second));
            default:
                // Any other kind fails at the first comparison, not at construction.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
