// Stands in for Play services' auth failure that the user can resolve (Google's, not fetched).
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {
  /** Who made the exception: a client, or a Play services API. */
  public enum Origin { CLIENT, SERVICE }

  private final Intent intent;
  public final Origin origin;

  public UserRecoverableAuthException(String message, Intent intent, Origin origin) {
    super(message);
    this.intent = intent;
    this.origin = origin;
  }

  /** The screen where the user resolves the failure, or null. */
  public Intent getIntent() {
    return intent;
  }
}
