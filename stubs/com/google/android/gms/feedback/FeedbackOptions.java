// Stands in for Play services' FeedbackOptions: what a feedback report sends, as the app builds it.
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

public final class FeedbackOptions {
  public Bitmap screenshot;
  public String accountInUse;
  /** The product specific values, each a string. */
  public Bundle productSpecificData;
  public String categoryTag;
  public List<FileTeleporter> files;
  public ThemeSettings themeSettings;
  public ApplicationErrorReport.CrashInfo crashInfo;
  public String reportId;
}
