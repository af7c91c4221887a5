// Stand-in for the protobuf-nano runtime's ParcelableMessageNanoCreator (Google's, not fetched).
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

/** Rebuilds a message that ParcelableMessageNano wrote. */
public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {
  private final Class<T> type;

  public ParcelableMessageNanoCreator(Class<T> type) {
    this.type = type;
  }

  @Override
  public T createFromParcel(Parcel in) {
    // This stub reads the class name written by writeToParcel and drops it, always building the
    // constructor's type, unlike the library, which instantiates the class named in the parcel.
    in.readString();
    try {
      return MessageNano.mergeFrom(type.getDeclaredConstructor().newInstance(), in.createByteArray());
    } catch (InvalidProtocolBufferNanoException | ReflectiveOperationException e) {
      throw new IllegalArgumentException("Unable to read a " + type.getName() + " from the parcel", e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public T[] newArray(int size) {
    return (T[]) Array.newInstance(type, size);
  }
}
