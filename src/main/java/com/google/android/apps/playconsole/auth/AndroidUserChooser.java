/*
 * Lets the user pick an account and turns the pick into a User. chooseUser launches an
 * account-chooser intent through the IntentResultDispatcher. It passes the returned ActivityResult
 * to a function that yields the next Single: either a cancellation error or the chosen user.
 */
package com.google.android.apps.playconsole.auth;

import com.google.android.apps.playconsole.activity.IntentResultDispatcher;
import com.google.android.libraries.social.images.LegacyDownloader;

import java.util.concurrent.CancellationException;

import rx.Single;
import rx.functions.Func1;

import unnamed.LoggerFactory;
import unnamed.User;
import unnamed.UserFactory;

public final class AndroidUserChooser implements UserChooser {
  static final LoggerFactory.Logger logger = LoggerFactory.forClass(AndroidUserChooser.class);
  private final IntentResultDispatcher intentResultDispatcher;

  public AndroidUserChooser(IntentResultDispatcher intentResultDispatcher) {
    this.intentResultDispatcher = intentResultDispatcher;
  }

  @Override
  public final Single<User> chooseUser() {
    // The chooser is offered only the "com.google" account type.
    return intentResultDispatcher.launchActivityForResult(
            LegacyDownloader.newChooseAccountIntent(
                null, null, new String[] {"com.google"}, true, null, null, null, null))
        .a(
            new Func1() {
              @Override
              public final Object call(Object result) {
                IntentResultDispatcher.ActivityResult activityResult =
                    (IntentResultDispatcher.ActivityResult) result;
                Single single;
                // A result code of 0 is treated as the user backing out, so the Single is built
                // from a CancellationException instead of a User.
                if (activityResult.resultCode == 0) {
                  single = Single.a(new CancellationException("User cancelled AccountPicker"));
                } else {
                  // The chosen account's name comes from the "authAccount" extra of the returned
                  // intent.
                  String accountName = activityResult.data.getStringExtra("authAccount");
                  AndroidUserChooser.logger.log(4);
                  single = Single.a(UserFactory.fromAccountName(accountName));
                }
                return single;
              }
            });
  }
}
