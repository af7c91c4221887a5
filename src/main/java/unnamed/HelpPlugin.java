/*
 * Handles the "plugins.flutter.io/help" channel. Any incoming call, whatever its method name,
 * builds one GoogleHelp request from the call's arguments and launches it through a HelpLauncher
 * bound to the current activity. The request covers feedback options, theme and primary color,
 * account, locale, product data and parsed proto payloads. The arguments then pick one of four
 * launch paths: a content URL, opening mode 1, opening mode 2, or a help intent. The engine and
 * activity lifecycle callbacks set and clear the channel, renderer and activity that each call
 * relies on. The reply is null once a launch path finishes; an exception thrown before that means
 * no reply is sent.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.FRDProductSpecificDataEntry;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.InProductHelp;
import com.google.android.gms.googlehelp.ND4CSettings;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A listener to handle process MethodCalls from flutter plugin channel. */
public final class HelpPlugin implements MethodCallHandler, FlutterPlugin, ActivityAware {
  /**
   * This is the logger behind the severe and warning messages in onMethodCall.
   */
  private static final LoggerFactory logger =
      LoggerFactory.getLogger("com/google/android/flutter/plugins/help/HelpListener");
  protected MethodChannel channel;
  /**
   * This is set only when the engine's texture registry is a FlutterRenderer; it is read only for
   * screenshots.
   */
  protected FlutterRenderer renderer;
  /**
   * Without an activity, onMethodCall launches nothing.
   */
  protected Activity activity = null;

  @Override
  public final void onMethodCall(final MethodCall call, final Result result) {
    // Replying null here still completes the Dart-side call even though no help is shown.
    if (activity == null) {
      ((LoggingApi)
              ((LoggingApi) logger.atSevere())
                  .withInjectedLogSite(
                      "com/google/android/flutter/plugins/help/HelpListener",
                      "onMethodCall",
                      116,
                      "HelpListener.java"))
          .log("Activity is null when send request to help service");
      result.success(null);
      return;
    }
    Bundle extraParameters = new Bundle();
    List parcelableFeedbackOptions = new ArrayList<>();
    new ApplicationErrorReport();
    // The id joins the current time in milliseconds and a random long's absolute value with a
    // dash, for example 12345 and 678 give "12345-678".
    final String reportId =
        System.currentTimeMillis() + "-" + Math.abs(new SecureRandom().nextLong());
    Bitmap screenshotBitmap = null;
    // A screenshot is taken only when the argument is present and true; a false value or no value
    // leaves the bitmap null.
    if (call.argument("feedbackScreenshot") != null
        && (Boolean) call.argument("feedbackScreenshot")) {
      screenshotBitmap = renderer.getBitmap();
    }
    String accountInUse = null;
    if (call.argument("accountInUse") != null) {
      accountInUse = (String) call.argument("accountInUse");
    }
    String feedbackCategoryTag = null;
    if (call.argument("feedbackCategoryTag") != null) {
      feedbackCategoryTag = (String) call.argument("feedbackCategoryTag");
    }
    if (call.argument("feedbackProductSpecificValues") != null) {
      Map<String, String> feedbackProductSpecificValues =
          (Map<String, String>) call.argument("feedbackProductSpecificValues");
      // prepare runs before any product values are copied in. Each map entry becomes one string
      // extra in extraParameters, and a repeated key keeps the last value put.
      HelpOptionsFactory.prepare(extraParameters, parcelableFeedbackOptions);
      for (Map.Entry<String, String> entry : feedbackProductSpecificValues.entrySet()) {
        extraParameters.putString(entry.getKey(), entry.getValue());
      }
    }
    // This stays null without a themeMode argument. An unrecognised mode string leaves the new
    // ThemeSettings at its default theme.
    ThemeSettings feedbackThemeSettings = null;
    if (call.argument("themeMode") != null) {
      String themeModeString = (String) call.argument("themeMode");
      feedbackThemeSettings = new ThemeSettings();
      if (themeModeString.equals("themeModeDark")) {
        feedbackThemeSettings.theme = 2;
      } else if (themeModeString.equals("themeModeLight")) {
        feedbackThemeSettings.theme = 0;
      } else if (themeModeString.equals("themeModeDynamic")) {
        feedbackThemeSettings.theme = 3;
      }
    }
    if (call.argument("feedbackLog") != null) {
      String logInfo = (String) call.argument("feedbackLog");
      // The no-argument getBytes uses the platform's default charset. The bytes are attached as
      // one FileTeleporter in the parcelable options.
      byte[] bytes = logInfo.getBytes();
      HelpOptionsFactory.prepare(extraParameters, parcelableFeedbackOptions);
      parcelableFeedbackOptions.add(new FileTeleporter(bytes));
    }

    // Following codes are for launching help.
    String accountName = null;
    // This reads the same argument as accountInUse. That value goes into the feedback options,
    // while this copy becomes the help Account.
    if (call.argument("accountInUse") != null) {
      accountName = (String) call.argument("accountInUse");
    }
    String helpContext = null;
    if (call.argument("helpContext") != null) {
      helpContext = (String) call.argument("helpContext");
    }
    List<Integer> primaryColor = null;
    if (call.argument("primary_color") != null) {
      primaryColor = (List<Integer>) call.argument("primary_color");
    }
    String appPackageOverride = null;
    if (call.argument("appPackageOverride") != null) {
      appPackageOverride = (String) call.argument("appPackageOverride");
    }
    // The default 0 is the same value as themeModeLight, so a missing or unknown mode gets the
    // light value for help.
    int themeMode = 0;
    if (call.argument("themeMode") != null) {
      String themeModeString = (String) call.argument("themeMode");
      if (themeModeString.equals("themeModeDark")) {
        themeMode = 2;
      } else if (themeModeString.equals("themeModeLight")) {
        themeMode = 0;
      } else if (themeModeString.equals("themeModeDynamic")) {
        themeMode = 3;
      }
    }
    String locale = null;
    if (call.argument("locale") != null) {
      locale = (String) call.argument("locale");
    }
    // Only helpContext comes from the call here. The fields assigned below replace the theme,
    // error report, account and other constructor defaults.
    GoogleHelp googleHelp =
        new GoogleHelp(
            23, helpContext, null, null, null, null, null, true, true, new ArrayList<>(), null,
            null, null, 0, 0, null, null, new ArrayList<>(), 3, null, new ArrayList<>(), false,
            new ErrorReport(), null, 0, null, -1, false, false, 200, null, false, null, false,
            null, false, new ArrayList<>(), null, 0, 0, new ArrayList<>(), null, null,
            new ArrayList<>());
    // Exactly four entries are needed; they are read in order as alpha, red, green and blue. For
    // example, [255, 0, 0, 255] gives opaque blue 0xFF0000FF. Any other length falls back to the
    // theme color.
    boolean validPrimaryColor = primaryColor != null && primaryColor.size() == 4;
    ThemeSettings helpThemeSettings = new ThemeSettings();
    helpThemeSettings.theme = themeMode;
    int primaryColorArgb;
    if (validPrimaryColor) {
      primaryColorArgb =
          Color.argb(
              primaryColor.get(0),
              primaryColor.get(1),
              primaryColor.get(2),
              primaryColor.get(3));
    } else {
      // Fall back to the colorPrimary attribute of the activity's theme.
      Context context = activity;
      int[] attrs = new int[1];
      // The attribute id is looked up by name, and obtainStyledAttributes resolves it against the
      // activity's theme.
      attrs[0] =
          context.getResources().getIdentifier("android:colorPrimary", "attr", context.getPackageName());
      TypedArray array = context.obtainStyledAttributes(null, attrs);
      try {
        // A color the theme does not set comes back as the default 0.
        primaryColorArgb = array.getColor(0, 0);
      } catch (Exception e) {
        Log.w(
            "ThemeSettings",
            "Could not get theme color for [context: "
                + String.valueOf(context)
                + ", attr: "
                + "android:colorPrimary");
        // A failed lookup is logged, and the color becomes 0, which is fully transparent.
        primaryColorArgb = 0;
      } finally {
        // The recycle is in finally, so the TypedArray is released on both the success and the
        // failure path.
        array.recycle();
      }
    }
    helpThemeSettings.primaryColor = primaryColorArgb;
    googleHelp.themeSettings = helpThemeSettings;

    // Populate help feedback options object.
    FeedbackOptions feedbackOptions =
        HelpOptionsFactory.buildOptions(
            screenshotBitmap,
            accountInUse,
            extraParameters,
            feedbackCategoryTag,
            parcelableFeedbackOptions,
            feedbackThemeSettings,
            null,
            reportId);
    // Set in-app feedback params
    File cacheDir = activity.getCacheDir();
    // The help request reuses the feedback theme as stored in the built options, which is null
    // when no themeMode was passed.
    googleHelp.feedbackThemeSettings = feedbackOptions.themeSettings;
    // The error report is built from the feedback options together with the activity's cache
    // directory.
    googleHelp.errorReport = new ErrorReport(feedbackOptions, cacheDir);
    // Tag the report as coming from GoogleHelp.
    googleHelp.errorReport.source = "GoogleHelp";
    if (accountName != null) {
      // The account is created only when a name was passed, with the fixed account type
      // "com.google".
      googleHelp.account = new Account(accountName, "com.google");
    }
    // Set only when helpWithFeedbackAndroid is explicitly false; absent or true leaves it
    // unchanged.
    if (call.argument("helpWithFeedbackAndroid") != null
        && !(Boolean) call.argument("helpWithFeedbackAndroid")) {
      // An explicit false is the only value that disables feedback.
      googleHelp.feedbackDisabled = true;
    }
    if (appPackageOverride != null) {
      googleHelp.appPackageOverride = appPackageOverride;
    }
    if (locale != null) {
      googleHelp.locale = locale;
    }
    if (call.argument("helpProductSpecificValues") != null) {
      googleHelp.productSpecificValues = new ProductSpecificValues(call);
    }
    // Null entries are skipped; entries that fail to parse are logged and dropped. The entries are
    // assigned even when every entry was dropped and the list is empty.
    if (call.argument("helpFRDProductSpecificValuesBytes") != null) {
      // Each element is expected to be one serialized FrdValue message.
      List<byte[]> protoListBytes = (List<byte[]>) call.argument("helpFRDProductSpecificValuesBytes");
      final List<FRDProductSpecificDataEntry> entryList = new ArrayList<>();

      for (byte[] deDupedFrdProtoBytes : protoListBytes) {
        if (deDupedFrdProtoBytes == null) {
          continue;
        }
        try {
          // Each entry is parsed separately with the empty extension registry and then checked by
          // checkInitialized. A failure in one entry is caught, so it does not stop the others.
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          MessageBuilderBase parsed =
              MessageBuilderBase.parsePartialFrom(
                  FrdValue.defaultInstance,
                  deDupedFrdProtoBytes,
                  0,
                  deDupedFrdProtoBytes.length,
                  registry);
          MessageBuilderBase.checkInitialized(parsed);
          FrdValue frdValueProto = (FrdValue) parsed;
          // The converted entry is added in list order.
          entryList.add((FRDProductSpecificDataEntry) FrdConverter.INSTANCE.convert(frdValueProto));
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
          LoggerFactory.logWithCause(
              logger.atWarning(),
              "Could not parse FieldRelationshipDescriptorValue proto. Ignoring.",
              "com/google/android/flutter/plugins/help/HelpListener",
              "getFrdPsds",
              '\u0154',
              "HelpListener.java",
              e);
        }
      }
      googleHelp.frdProductSpecificData = entryList;
    }
    if (call.argument("ND4CSettings_ENABLED") != null) {
      // The constructor's values act as defaults: enabled is replaced by the argument right away,
      // and the empty country code stays unless COUNTRY_CODE is passed.
      ND4CSettings nd4CSettings = new ND4CSettings(true, "");
      nd4CSettings.enabled = (Boolean) call.argument("ND4CSettings_ENABLED");
      String countryCode = (String) call.argument("COUNTRY_CODE");
      if (countryCode != null) {
        nd4CSettings.countryCode = countryCode;
      }
      googleHelp.nd4cSettings = nd4CSettings;
    }
    // On a parse failure the launch goes ahead without session options.
    if (call.argument("gseSessionOptionsBytes") != null) {
      // The bytes are expected to hold a GseSessionOptions message; only its inner session options
      // are converted and stored.
      byte[] gseSessionOptionsBytes = (byte[]) call.argument("gseSessionOptionsBytes");
      try {
        ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
        MessageBuilderBase parsed =
            MessageBuilderBase.parsePartialFrom(
                GseSessionOptions.defaultInstance,
                gseSessionOptionsBytes,
                0,
                gseSessionOptionsBytes.length,
                registry);
        MessageBuilderBase.checkInitialized(parsed);
        GseSessionOptions gseSessionOptions = (GseSessionOptions) parsed;
        googleHelp.sessionOptions = SessionOptionsConverter.convert(gseSessionOptions.getSessionOptions());
      } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
        LoggerFactory.logWithCause(
            logger.atWarning(),
            "Could not parse GseSessionOptions proto. Ignoring.",
            "com/google/android/flutter/plugins/help/HelpListener",
            "getGoogleHelpInstance",
            '\u012a',
            "HelpListener.java",
            e);
      }
    }

    // The launcher is created for each call and bound to the current activity.
    HelpLauncher holder =
        new HelpLauncher(activity);

    // This may be null, in which case neither mode branch is taken.
    Integer openingMode = (Integer) call.argument("openingMode");
    // A content URL takes priority over openingMode. An empty URL throws, so the reply below is
    // never sent.
    if (call.argument("helpContentUrl") != null) {
      InProductHelp iph = new InProductHelp(googleHelp, null, null, 0, null, 0, null);
      iph.contentUrl = (String) call.argument("helpContentUrl");
      if (TextUtils.isEmpty(iph.contentUrl)) {
        throw new IllegalArgumentException("The content URL must be non-empty.");
      }
      holder.showHelp(iph);
    } else if (openingMode != null && openingMode == 1) {
      InProductHelp iph = new InProductHelp(googleHelp, null, null, 0, null, 0, null);
      // Without a directContact argument, the contact mode stays at its constructor value.
      Integer directContactMode = (Integer) call.argument("directContact");
      if (directContactMode != null) {
        // The mapping is reversed: 1 gives 3, 2 gives 2, 3 gives 1. Others leave the mode at its
        // constructor value.
        switch (directContactMode) {
          case 1:
            iph.contactMode = 3;
            break;
          case 2:
            iph.contactMode = 2;
            break;
          case 3:
            iph.contactMode = 1;
            break;
        }
      }
      String symptom = (String) call.argument("symptom");
      if (symptom != null) {
        iph.symptom = symptom;
      }
      // Mode 1 is set after the contact mode and symptom, just before showing.
      iph.mode = 1;
      holder.showHelp(iph);
    } else if (openingMode != null && openingMode == 2) {
      // Only InvalidProtocolBufferException is caught here, unlike the other two proto parses, so
      // an IllegalArgumentException from this parse propagates out of the call.
      StartingFlow gseStartingFlow = null;
      if (call.argument("gseStartingFlowBytes") != null) {
        byte[] gseStartingFlowBytes = (byte[]) call.argument("gseStartingFlowBytes");
        try {
          ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
          MessageBuilderBase parsed =
              MessageBuilderBase.parsePartialFrom(
                  StartingFlow.defaultInstance,
                  gseStartingFlowBytes,
                  0,
                  gseStartingFlowBytes.length,
                  registry);
          MessageBuilderBase.checkInitialized(parsed);
          gseStartingFlow = (StartingFlow) parsed;
        } catch (InvalidProtocolBufferException e) {
          LoggerFactory.logWithCause(
              logger.atWarning(),
              "Could not parse StartingFlow proto. Ignoring.",
              "com/google/android/flutter/plugins/help/HelpListener",
              "onMethodCall",
              '\u0093',
              "HelpListener.java",
              e);
        }
      }

      // If the bytes are missing or fail to parse, the flow starts from the default StartingFlow
      // instance.
      if (gseStartingFlow != null) {
        holder.startFlow(googleHelp, gseStartingFlow);
      } else {
        holder.startFlow(googleHelp, StartingFlow.defaultInstance);
      }
    } else {
      // The intent targets the Google Play services package and carries the assembled GoogleHelp
      // as its extra.
      Intent i =
          (new Intent("com.google.android.gms.googlehelp.HELP"))
              .setPackage("com.google.android.gms")
              .putExtra("EXTRA_GOOGLE_HELP", googleHelp);
      // This checks the action and extra before anything is launched; an intent failing the check
      // throws instead of launching.
      if (!i.getAction().equals("com.google.android.gms.googlehelp.HELP")
          || !i.hasExtra("EXTRA_GOOGLE_HELP")) {
        throw new IllegalArgumentException(
            "The intent you are trying to launch is not GoogleHelp intent! This class only supports GoogleHelp intents.");
      }

      // The availability code decides whether to call the client directly or to let the launcher
      // handle the result code.
      int availability = holder.checkAvailability();
      if (availability == ConnectionResult.SUCCESS) {
        // On success, the provider supplies the client, whose host must be non-null. The intent is
        // then wrapped in a StartHelpCall and submitted with the fixed method key.
        Object client = ((Provider) holder.client).get();
        Checks.checkNotNull(((HelpClient) client).host);
        TaskApiCallBuilder callBuilder = new TaskApiCallBuilder();
        callBuilder.call = new StartHelpCall(client, i, 0);
        callBuilder.methodKey = 34401;
        TaskApiCall apiCall = callBuilder.build();
        ((HelpClient) client).submit(apiCall);
      } else {
        // On any other code, the launcher gets that code together with the GoogleHelp read back
        // from the intent's extra.
        holder.launchHelp(availability, (GoogleHelp) i.getParcelableExtra("EXTRA_GOOGLE_HELP"));
      }
    }
    // This reply is reached after any of the four launch paths, whether or not the help actually
    // appeared.
    result.success(null);
  }

  /**
   * This registers the handler on the channel and keeps the renderer, when there is one, for
   * screenshots.
   */
  @Override
  public final void onAttachedToEngine(FlutterPluginBinding binding) {
    BinaryMessenger binaryMessenger = binding.getBinaryMessenger();
    channel = new MethodChannel(binaryMessenger, "plugins.flutter.io/help");
    channel.setMethodCallHandler(this);
    TextureRegistry textureRegistry = binding.getTextureRegistry();
    if (textureRegistry instanceof FlutterRenderer) {
      renderer = (FlutterRenderer) textureRegistry;
    }
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // The handler is unset before the channel is dropped, so no more calls reach this instance;
    // all held references are then cleared.
    channel.setMethodCallHandler(null);
    channel = null;
    activity = null;
    renderer = null;
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding binding) {
    // The activity is set here and on reattach, and cleared on both kinds of detach.
    activity = binding.getActivity();
  }

  @Override
  public final void onDetachedFromActivity() {
    activity = null;
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    // During a configuration change the activity stays null until the reattach callback, so calls
    // in that window only log.
    activity = null;
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    activity = binding.getActivity();
  }
}
