/*
 * Thin wrapper over Android Log that prefixes each tag with "TransportRuntime.", so every message
 * is grouped under one tag family.
 */
package transport.log;

import android.util.Log;

public final class TransportLogger {
  private static String tagFor(String subtag) {
    return "TransportRuntime." + subtag;
  }

  public static void debug(String subtag, String message, Object obj) {
    // Debug and warn format the message with String.format, so any % placeholders in it must match
    // the arguments given.
    Log.d(tagFor(subtag), String.format(message, obj));
  }

  public static void debugVarargs(String subtag, String message, Object... objArr) {
    Log.d(tagFor(subtag), String.format(message, objArr));
  }

  public static void error(String subtag, String message, Throwable err) {
    Log.e(tagFor(subtag), message, err);
  }

  public static void info(String subtag, String message) {
    // Info writes the message as it is, without formatting.
    Log.i(tagFor(subtag), message);
  }

  public static void warn(String subtag, String message, Object obj) {
    Log.w(tagFor(subtag), String.format(message, obj));
  }
}
