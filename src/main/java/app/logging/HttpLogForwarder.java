/*
 * Forwards each OkHttp logging-interceptor message to the shared AppLogger.instance.
 */
package app.logging;

import app.core.log.AppLogger;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogForwarder implements HttpLoggingInterceptor.Logger {
  /**
   * Passes 4 and null along with each message.
   */
  @Override public void log(String message) { AppLogger.instance.log(4, message, null); }
}
