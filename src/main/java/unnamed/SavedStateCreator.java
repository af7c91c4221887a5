package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/** The CREATOR of a view's SavedState: reads one from a parcel with the given constructor. */
public final class SavedStateCreator<T extends Parcelable> implements Parcelable.Creator<T> {
    private final Function<Parcel, T> reader;

    public SavedStateCreator(Function<Parcel, T> reader) {
        this.reader = reader;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        return reader.apply(parcel);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) new Parcelable[size];
    }
}
