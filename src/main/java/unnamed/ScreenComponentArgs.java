package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.playconsole.navigation.ScreenComponentFactory;

import java.io.Serializable;

/**
 * A navigation key: names a screen, its place in the back stack, and how the navigator shows it
 * (the factory of its component and the layout of its view). Keys are parcelled as Serializable,
 * so the fields of subclasses must be serializable too.
 */
public abstract class ScreenComponentArgs implements Parcelable, Serializable {
    /** Serves every subclass: Parcel finds this inherited field. */
    public static final Parcelable.Creator<ScreenComponentArgs> CREATOR =
            new Parcelable.Creator<ScreenComponentArgs>() {
                @Override
                public ScreenComponentArgs createFromParcel(Parcel parcel) {
                    return (ScreenComponentArgs) parcel.readSerializable();
                }

                @Override
                public ScreenComponentArgs[] newArray(int size) {
                    return new ScreenComponentArgs[size];
                }
            };

    /** The screen's name, as logged and as help sees it. */
    public abstract String getKey();

    /** The screen's name in interaction logs. */
    public String getTitle() {
        return getKey();
    }

    public boolean hasParent() {
        return getParent() != null;
    }

    /** The screen that back leads to when this one is shown on its own. */
    public ScreenComponentArgs getParent() {
        return null;
    }

    /** Whether the drawer can be opened on this screen. */
    public boolean opensDrawer() {
        return false;
    }

    /** Whether this screen may be pushed over the screen shown, rather than replacing it. */
    public boolean canPush() {
        return true;
    }

    /** Builds the screen's component from the activity component. */
    public abstract ScreenComponentFactory<?> getComponentFactory();

    /** The layout of the screen's view. */
    public abstract int getLayoutId();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }

    @Override
    public String toString() {
        return getKey();
    }
}
