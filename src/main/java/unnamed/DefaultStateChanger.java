package unnamed;

import android.os.Parcelable;

import flow.KeyParceler;

/**
 * Saves the history's keys as themselves: every key is a Parcelable ScreenComponentArgs.
 */
public final class DefaultStateChanger implements KeyParceler {
    @Override
    public Parcelable toParcelable(Object key) {
        return (Parcelable) key;
    }

    @Override
    public Object toKey(Parcelable parcelable) {
        return parcelable;
    }
}
