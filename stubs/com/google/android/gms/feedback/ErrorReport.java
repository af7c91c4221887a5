// Stands in for Play services' ErrorReport: a feedback report; its screenshot is saved as a PNG
// file in the app's cache directory, from where it goes to the service.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ErrorReport {
  /** What the report sends; null in an empty report. */
  public FeedbackOptions options;
  public String screenshotPath;
  /** Where the report comes from. */
  public String source;

  public ErrorReport() {}

  public ErrorReport(FeedbackOptions options, File cacheDir) {
    this.options = options;
    if (options.screenshot != null) {
      File file = new File(cacheDir, "feedback-" + options.reportId + ".png");
      try (OutputStream out = new FileOutputStream(file)) {
        options.screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        screenshotPath = file.getPath();
      } catch (IOException e) {
        throw new IllegalStateException("Cannot save the screenshot " + file, e);
      }
    }
  }
}
