/*
 * Logs each OkHttp logging-interceptor message at debug level under the HttpLogger tag, cutting it
 * to its first 30000 characters.
 */
package com.selvovel.interest.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

  @Override
  public void log(String message) {
    if (message.length() > 30000) {
      Log.d("HttpLogger", message.substring(0, 30000));
    } else {
      Log.d("HttpLogger", message);
    }
  }
}
