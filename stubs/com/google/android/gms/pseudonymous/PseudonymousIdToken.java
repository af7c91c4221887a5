// Stands in for Play services' pseudonymous id token: an id for the device that names no account.
package com.google.android.gms.pseudonymous;

public final class PseudonymousIdToken {
    public final String value;

    public PseudonymousIdToken(String value) {
        this.value = value;
    }
}
