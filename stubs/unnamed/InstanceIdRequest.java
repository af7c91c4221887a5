// Stands in for Firebase's token request (a bundled copy); no job asks for a token here.
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdRequest {
  public FirebaseInstanceId instanceId;
  public String senderId;
  public String scope;
  public TokenCallback callback;
}
