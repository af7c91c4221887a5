// Stands in for Firebase's reading of a token answer (a bundled copy); no job asks for a token here.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenContinuation implements Continuation<Object, Object> {
  public TokenContinuation(FirebaseInstanceId instanceId, String scope) {}

  @Override
  public Object then(Task<Object> task) {
    throw new UnsupportedOperationException();
  }
}
