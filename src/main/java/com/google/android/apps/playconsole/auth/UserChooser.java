/*
 * Contract for asking the user to pick an account, yielding a User.
 */
package com.google.android.apps.playconsole.auth;

import rx.Single;

import unnamed.User;

public interface UserChooser {

  Single<User> chooseUser();
}
