// Stands in for Play services' answer to a request for the device's accounts.
package com.google.android.gms.auth.aang;

import java.util.List;

public final class GetAccountsResponse {
    /** The device's accounts ({@link android.accounts.Account}). */
    public final List accounts;

    public GetAccountsResponse(List accounts) {
        this.accounts = accounts;
    }
}
