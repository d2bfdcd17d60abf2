// Stand-in for an obfuscated HTTP library that no registry serves: the response of one GET, and the GET itself.
package com.okhttplib;

import android.os.*;

import com.okhttplib.a.e;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class a_2 {
  public boolean success;
  public String body;
  public Object data;

  public boolean asd() {
    return success;
  }

  public Object getData() {
    return data;
  }

  /** GETs url in the background and hands the answer to callback on the main thread. */
  public static void get(String url, e<?> callback) {
    new Thread(() -> {
      a_2 response = new a_2();
      try (InputStream in = new URL(url).openStream()) {
        response.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        response.success = true;
      } catch (IOException ignored) {
        // not a success
      }
      new Handler(Looper.getMainLooper()).post(() -> {
        try {
          callback.onResponse(response);
        } catch (IOException ignored) {
          // nothing to bind
        }
      });
    }).start();
  }
}
