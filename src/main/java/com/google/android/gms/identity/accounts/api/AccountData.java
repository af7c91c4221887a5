/*
 * Holds an account name, a type and a version code in final fields and writes them to a Parcel,
 * with the static CREATOR supplying instances on the reading side.
 */
package com.google.android.gms.identity.accounts.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AccountDataCreator;
import unnamed.MapSanitizer;

public final class AccountData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountData> CREATOR;
    public final int versionCode;
    public final String name;
    public final String type;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to MapSanitizer.q after every field, so all fields
        // are written between those two calls; name and type use ids 1 and 2, and the version code
        // uses id 1000.
        int headerPosition = MapSanitizer.c(parcel);
        MapSanitizer.a(parcel, 1, this.name, false);
        MapSanitizer.a(parcel, 2, this.type, false);
        MapSanitizer.d(parcel, 1000, this.versionCode);
        MapSanitizer.q(parcel, headerPosition);
    }

    static {
        CREATOR = new AccountDataCreator();
    }

    public AccountData(int versionCode, String name, String type) {
        super();
        MapSanitizer.a(name, "Account name must not be empty.");
        this.versionCode = versionCode;
        this.name = name;
        this.type = type;
    }
}
