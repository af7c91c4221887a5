// Stands in for the app health library's broadcast receiver (Google's, not fetched): it keeps a
// broadcast alive until its work is done.
package com.google.android.libraries.appdoctor;

import android.content.BroadcastReceiver;
import unnamed.ListenableFuture;

public final class AppDoctorReceiver {
  private AppDoctorReceiver() {}

  /** Finishes the broadcast once the future is done. */
  public static void finish(ListenableFuture future, BroadcastReceiver.PendingResult pendingResult) {
    future.addListener(pendingResult::finish, Runnable::run);
  }
}
