// Stands in for Play services' GoogleHelp: the help that Play services' help screen shows, for a
// help context and account, in a theme, with the feedback it offers. The screen is Play services'
// own, the host's, and is not rebuilt: the help goes to it in an intent of this process.
package com.google.android.gms.googlehelp;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.ThemeSettings;

import java.util.List;
import java.util.Map;

public final class GoogleHelp implements Parcelable {
  public final String helpContext;
  public Account account;
  public ThemeSettings themeSettings;
  public ThemeSettings feedbackThemeSettings;
  public ErrorReport errorReport;
  public boolean feedbackDisabled;
  public String appPackageOverride;
  public String locale;
  public Map<String, String> productSpecificValues;
  public List<FRDProductSpecificDataEntry> frdProductSpecificData;
  public ND4CSettings nd4cSettings;
  public byte[] sessionOptions;

  /**
   * The help for the context. The version and the other values the caller gives are a new help's
   * defaults, which only the help screen reads.
   */
  public GoogleHelp(int version, String helpContext, Object... defaults) {
    this.helpContext = helpContext;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Nothing is written: the help screen that would read the help back is not in this process. */
  @Override
  public void writeToParcel(Parcel dest, int flags) {}
}
