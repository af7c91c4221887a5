// Stands in for Play services' auth failure that the user can resolve (Google's, not fetched).
package com.google.android.gms.auth;

public class UserRecoverableAuthException extends Exception {}
