// Stands in for the Flutter engine's FlutterException: an error reply to a method call.
package io.flutter.plugin.common;

public final class FlutterException extends RuntimeException {
  public final String code;
  public final Object details;

  FlutterException(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
