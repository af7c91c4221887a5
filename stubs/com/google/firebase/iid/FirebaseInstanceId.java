// Stands in for Firebase's FirebaseInstanceId: its token store, and the token call and executor of
// an instance; no job asks for a token here.
package com.google.firebase.iid;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;
import unnamed.InstanceIdStore;

public final class FirebaseInstanceId {
  /** The store of the instance ids' tokens; none here. */
  public static InstanceIdStore store;

  public Rpc rpc;
  public Executor executor;

  /** The call that asks the server for a token. */
  public interface Rpc {
    Task<?> getToken(String senderId, String scope, Bundle extras);
  }
}
