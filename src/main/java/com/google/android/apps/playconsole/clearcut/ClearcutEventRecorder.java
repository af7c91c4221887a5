/*
 * Sends analytics events to a ClearcutLogger off the caller's thread. recordInteraction,
 * recordView and recordException each wrap their payload in a LogEvent and add the current user's
 * long setting when both a user and a setting exist. Each then stamps the log source, serializes
 * the event and logs it under "PLAY_CONSOLE_APP" with the user's account name. This work runs in
 * Completables subscribed on the injected scheduler, so callers return without waiting;
 * recordException does it only when its flag allows.
 */
package com.google.android.apps.playconsole.clearcut;

import com.google.android.apps.playconsole.base.Flags;
import com.google.android.apps.playconsole.model.CurrentGaiaUserHolder;
import com.google.android.apps.playconsole.preferences.Settings;
import com.google.android.libraries.social.images.LegacyDownloader;
import com.google.protobuf.nano.MessageNano;

import rx.Completable;
import rx.Scheduler;
import rx.functions.Action0;

import unnamed.ClearcutLogger;
import unnamed.ExceptionReport;
import unnamed.FlagReader;
import unnamed.GaiaUser;
import unnamed.InteractionEvent;
import unnamed.LogEvent;
import unnamed.LoggerFactory;
import unnamed.StackFrame;
import unnamed.ViewEvent;

public final class ClearcutEventRecorder implements EventRecorder {
  private static final LoggerFactory.Logger logger =
      LoggerFactory.forClass(EventRecorder.class);
  final ClearcutLogger clearcutLogger;
  final CurrentGaiaUserHolder userHolder;
  /**
   * Scheduler on which every logging Completable is subscribed.
   */
  final Scheduler scheduler;
  final Settings settings;
  /**
   * Copied into the logSource of every LogEvent.
   */
  final int logSource;
  private final Flags flags;

  public ClearcutEventRecorder(
      ClearcutLogger clearcutLogger,
      CurrentGaiaUserHolder userHolder,
      Scheduler scheduler,
      Settings settings,
      int logSource,
      Flags flags) {
    this.clearcutLogger = clearcutLogger;
    this.userHolder = userHolder;
    this.scheduler = scheduler;
    this.settings = settings;
    this.logSource = logSource;
    this.flags = flags;
  }

  @Override
  public final void recordInteraction(final InteractionEvent event) {
    final ClearcutEventRecorder self = this;
    Completable.fromAction(
            new Action0() {
              @Override
              public final void call() {
                LogEvent logEvent = new LogEvent();
                logEvent.interaction = event;
                logMessage(event);
                // The user is read when the action runs on the scheduler, not when
                // recordInteraction was called, so a user switch in between changes which account
                // the event is logged for.
                GaiaUser user = self.userHolder.getCurrentUser();
                if (user != null) {
                  Long setting = self.settings.getLongSetting(user);
                  if (setting != null) {
                    logEvent.settingValue = setting;
                  }
                }
                logEvent.logSource = self.logSource;
                // With no signed-in user the event is still sent, with an empty account name and
                // no setting value.
                String accountName = user == null ? "" : user.name;
                self.clearcutLogger.log(
                        "PLAY_CONSOLE_APP",
                        accountName,
                        0,
                        MessageNano.toByteArray(logEvent));
              }
            })
        .subscribeOn(scheduler)
        .subscribe();
  }

  /**
   * Same steps as recordInteraction, with the ViewEvent placed in the view field.
   */
  @Override
  public final void recordView(final ViewEvent view) {
    final ClearcutEventRecorder self = this;
    Completable.fromAction(new Action0() {
      @Override
      public final void call() {
           LogEvent logEvent = new LogEvent();
           logEvent.view = view;
           logMessage(view);
           GaiaUser user = self.userHolder.getCurrentUser();
           if (user != null) {
             Long setting = self.settings.getLongSetting(user);
             if (setting != null) {
               logEvent.settingValue = setting;
             }
           }
           logEvent.logSource = self.logSource;
           String accountName = user == null ? "" : user.name;
           self.clearcutLogger.log(
                   "PLAY_CONSOLE_APP",
                   accountName,
                   0,
                   MessageNano.toByteArray(logEvent));
      }
    }).subscribeOn(scheduler)
            
            .subscribe();
  }

  @Override
  public final void recordException(Throwable exception) {
    // Non-crashing exceptions are reported only while this flag, on by default, is enabled; when
    // it is off the call does nothing.
    if (FlagReader.getBoolean(
            flags.contentResolver, "playconsole.enable_logging_non_crashing_exceptions", true)) {
      ClearcutEventRecorder self = this;
      Action0 buildLogEventAction = new Action0() {
        @Override
        public final void call() {
          // The report is built on the scheduler first, and only then is the sending step
          // scheduled as a second Completable on the same scheduler, so walking the stack trace
          // also stays off the caller's thread.
          ExceptionReport exceptionReport = buildExceptionReport(exception);
          final ExceptionReport exceptionReport1 = exceptionReport;
          Action0 logMessageAction;
          logMessageAction = new Action0() {
                      @Override
                      public final void call() {
                         LogEvent logEvent = new LogEvent();
                         logEvent.exception = exceptionReport1;
                         logMessage(exceptionReport1);
                         GaiaUser user = self.userHolder.getCurrentUser();
                         if (user != null) {
                           Long setting = self.settings.getLongSetting(user);
                           if (setting != null) {
                             logEvent.settingValue = setting;
                           }
                         }
                         logEvent.logSource = self.logSource;
                         String accountName = user == null ? "" : user.name;
                         self.clearcutLogger.log(
                                 "PLAY_CONSOLE_APP",
                                 accountName,
                                 0,
                                 MessageNano.toByteArray(logEvent));
                      }
                    };
          Completable.fromAction(logMessageAction).subscribeOn(self.scheduler).subscribe();
        }
      };
      Completable.fromAction(buildLogEventAction).subscribeOn(scheduler).subscribe();
    }
  }

  /**
   * Formats only when debug logging is enabled; newlines become commas so a multi-line message
   * reads as one line.
   */
  static void logMessage(MessageNano message) {
    if (LoggerFactory.debugEnabled) {
      String messageLogString = message.toString().replace('\n', ',');
      logger.log(3);
      (new Object[1])[0] = messageLogString;
    }
  }

  /**
   * Only the deepest cause is reported: the loop follows getCause until it is null, so for a
   * RuntimeException wrapping an IOException the report holds the IOException's class name and
   * frames.
   */
  static ExceptionReport buildExceptionReport(Throwable throwable) {
    ExceptionReport exceptionReport = new ExceptionReport();
    Throwable rootCause = throwable;
    while (rootCause.getCause() != null) {
      rootCause = rootCause.getCause();
    }
    exceptionReport.exceptionClass = rootCause.getClass().getCanonicalName();
    // One StackFrame per element of the root cause's trace; an empty trace gives an empty frames
    // array.
    exceptionReport.frames = new StackFrame[rootCause.getStackTrace().length];
    for (int i = 0; i < rootCause.getStackTrace().length; i++) {
      StackTraceElement stackTraceElement = rootCause.getStackTrace()[i];
      StackFrame stackFrame = new StackFrame();
      // The names go through nullToEmpty because StackTraceElement.getFileName can return null
      // when the source file is unknown.
      stackFrame.className = LegacyDownloader.nullToEmpty(stackTraceElement.getClassName());
      stackFrame.methodName = LegacyDownloader.nullToEmpty(stackTraceElement.getMethodName());
      stackFrame.fileName = LegacyDownloader.nullToEmpty(stackTraceElement.getFileName());
      stackFrame.lineNumber = stackTraceElement.getLineNumber();
      exceptionReport.frames[i] = stackFrame;
    }
    return exceptionReport;
  }
}
