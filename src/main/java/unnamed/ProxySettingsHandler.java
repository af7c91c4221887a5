/*
 * Replies to a channel message with the JVM proxy settings read from system properties, wrapped in
 * a list. On success the list has one element, a ProxyConfig or null; on failure it has three. The
 * HTTPS properties are preferred, and the HTTP pair is used whenever either HTTPS property is
 * missing.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;
import java.util.List;

public final class ProxySettingsHandler implements BasicMessageChannel.MessageHandler {
  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
    List<Object> wrapped = new ArrayList<>();
    try {
      String proxyHost, proxyPort;
      proxyHost = System.getProperty("https.proxyHost");
      proxyPort = System.getProperty("https.proxyPort");
      // Host and port are needed as a pair. For example, an HTTPS host with no HTTPS port makes
      // both values come from the HTTP properties.
      if (proxyHost == null || proxyPort == null) {
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
      }
      ProxyConfig settings;
      if (proxyHost != null && proxyPort != null) {
        settings = new ProxyConfig();
        settings.host = proxyHost;
        // A non-numeric port throws NumberFormatException, which the catch below turns into the
        // three-element error list.
        settings.port = Long.parseLong(proxyPort);
      } else {
        settings = null;
      }
      wrapped.add(0, settings);
    } catch (Throwable exception) {
      wrapped = new ArrayList<>(3);
      if (exception instanceof ApiError) {
        ApiError error = (ApiError) exception;
        wrapped.add(null);
        wrapped.add(error.getMessage());
        wrapped.add(null);
      } else {
        // For general exceptions the three elements are the exception's string form, its simple
        // class name, and its cause followed by its stack trace.
        wrapped.add(exception.toString());
        wrapped.add(exception.getClass().getSimpleName());
        wrapped.add(
            "Cause: "
                + exception.getCause()
                + ", Stacktrace: "
                + Log.getStackTraceString(exception));
      }
    }
    reply.reply(wrapped);
  }
}
