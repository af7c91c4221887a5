// Stands in for Play services' request to delete a stored file (Google's, not fetched).
package com.google.android.gms.mobstore;

import android.net.Uri;

public final class DeleteFileRequest {
  public final Uri uri;

  public DeleteFileRequest(Uri uri) {
    this.uri = uri;
  }
}
