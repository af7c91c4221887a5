// Stands in for Firebase's FirebaseInstanceId: its token store.
package com.google.firebase.iid;

import unnamed.InstanceIdStore;

public final class FirebaseInstanceId {
  /** The store of the instance ids' tokens; none here. */
  public static InstanceIdStore store;
}
