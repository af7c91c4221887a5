/*
 * Wraps a binder so it can be put in a Parcel and compared, using a platform Messenger on API 21
 * and later and a MessengerCompatInterface below that. The constructor fills only one of the two
 * fields, depending on the SDK level. getBinder, equals, hashCode and writeToParcel all read
 * whichever field is set, checking messenger first.
 */
package com.google.android.gms.iid;

import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MessengerCompatCreator;
import unnamed.MessengerCompatInterface;
import unnamed.MessengerCompatProxy;

public class MessengerCompat implements Parcelable {
    public MessengerCompatInterface messengerInterface;
    public static final Parcelable.Creator<MessengerCompat> CREATOR;
    public Messenger messenger;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when their underlying binders are equal; for an object of another
        // type the cast throws, and that exception is caught and reported as not equal.
        boolean result = false;
        if(other == null) {
            return false;
        }

        try {
            return this.getBinder().equals(((MessengerCompat) other).getBinder());
        }
        catch(ClassCastException e) {
            return result;
        }
    }

    public final IBinder getBinder() {
        IBinder binder;
        if(this.messenger != null) {
            binder = this.messenger.getBinder();
        }
        else {
            binder = this.messengerInterface.asBinder();
        }

        return binder;
    }

    @Override
    public int hashCode() {
        // Hashing the same binder that equals compares gives equal wrappers equal hash codes.
        return this.getBinder().hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        IBinder binder;
        if(this.messenger != null) {
            binder = this.messenger.getBinder();
        }
        else {
            binder = this.messengerInterface.asBinder();
        }

        // Only the binder is written; neither wrapper object itself goes into the parcel.
        parcel.writeStrongBinder(binder);
    }

    static {
        CREATOR = new MessengerCompatCreator();
    }

    public MessengerCompat(IBinder rawBinder) {
        super();
        if(Build.VERSION.SDK_INT >= 21) {
            this.messenger = new Messenger(rawBinder);
        }
        else {
            IInterface resolved = null;
            // A null binder leaves messengerInterface null.
            if(rawBinder == null) {
                resolved = null;
            }
            else {
                // Use the local implementation if present, otherwise wrap the remote binder
                IInterface local = rawBinder.queryLocalInterface("com.google.android.gms.iid.IMessengerCompat");
                if(local == null || !(local instanceof MessengerCompatInterface)) {
                    resolved = new MessengerCompatProxy(rawBinder);
                }
                else {
                    resolved = local;
                }
            }

            this.messengerInterface = ((MessengerCompatInterface)resolved);
        }
    }
}
