// Stands in for the GrowthKit library's promo renderer (a bundled copy): shows the promotions of
// the UI types it claims.
package unnamed;

import androidx.fragment.app.FragmentActivity;

public interface PromoRenderer {
    boolean isPromoType(UiType type);

    void render(FragmentActivity activity, ThreadCallback promo);
}
