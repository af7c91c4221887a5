// Stands in for Firebase's hand-over of a token to its listener (a bundled copy); no job asks for a
// token here.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenResultListener implements OnCompleteListener<Object> {
  public TokenResultListener(FirebaseInstanceId instanceId, TokenCallback callback) {}

  @Override
  public void onComplete(Task<Object> task) {}
}
