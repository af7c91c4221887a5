// Stands in for Firebase's instance-id client; no job reaches it here.
package com.google.firebase.iid;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public class FirebaseInstanceId {
  public Rpc rpc;
  public Executor executor;

  /** The call that asks the server for a token. */
  public interface Rpc {
    Task<?> getToken(String senderId, String scope, Bundle extras);
  }
}
