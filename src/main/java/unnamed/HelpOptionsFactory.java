package unnamed;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.android.gms.feedback.ThemeSettings;

import java.util.List;

/** Builds the feedback options that the help offers from a help call's values. */
public final class HelpOptionsFactory {
  private HelpOptionsFactory() {}

  /** Checks the product specific data and the files before a value or file is added to them. */
  public static void prepare(Bundle productSpecificData, List files) {
    Checks.checkNotNull(productSpecificData, "productSpecificData");
    Checks.checkNotNull(files, "files");
  }

  public static FeedbackOptions buildOptions(
      Bitmap screenshot,
      String accountInUse,
      Bundle productSpecificData,
      String categoryTag,
      List<FileTeleporter> files,
      ThemeSettings themeSettings,
      ApplicationErrorReport.CrashInfo crashInfo,
      String reportId) {
    FeedbackOptions options = new FeedbackOptions();
    options.screenshot = screenshot;
    options.accountInUse = accountInUse;
    options.productSpecificData = productSpecificData;
    options.categoryTag = categoryTag;
    options.files = files;
    options.themeSettings = themeSettings;
    options.crashInfo = crashInfo;
    options.reportId = reportId;
    return options;
  }
}
