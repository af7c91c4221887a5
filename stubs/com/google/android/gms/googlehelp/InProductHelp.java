// Stands in for Play services' InProductHelp: help shown within the app, a content page or a
// symptom with a way to contact support, over a GoogleHelp. Play services' screen for it is the
// host's and is not rebuilt.
package com.google.android.gms.googlehelp;

import android.os.Parcel;
import android.os.Parcelable;

public final class InProductHelp implements Parcelable {
  public final GoogleHelp googleHelp;
  public String contentUrl;
  public int mode;
  public String symptom;
  public int contactMode;

  /** The second and the last value, which the caller leaves unset, only the help screen reads. */
  public InProductHelp(
      GoogleHelp googleHelp,
      Object second,
      String contentUrl,
      int mode,
      String symptom,
      int contactMode,
      Object last) {
    this.googleHelp = googleHelp;
    this.contentUrl = contentUrl;
    this.mode = mode;
    this.symptom = symptom;
    this.contactMode = contactMode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Nothing is written: the help screen that would read the help back is not in this process. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {}
}
