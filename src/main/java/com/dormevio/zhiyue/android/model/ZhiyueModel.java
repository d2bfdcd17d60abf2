/*
 * Talks to the HTTP API under one base URL and keeps the signed-in user. call turns name/value
 * pairs into a URL-encoded form, posts it to the base URL plus the path, and parses the JSON reply
 * with Gson into the given type. loadUser uses call for "user". download copies any URL into the
 * cache directory, under the file name that cacheFile takes from the URL's last path segment.
 */
package com.dormevio.zhiyue.android.model;

import android.content.Context;
import android.net.Uri;

import com.dormevio.zhiyue.android.model.meta.user.User;
import com.google.gson.Gson;

import java.io.*;
import java.lang.reflect.Type;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

public class ZhiyueModel {
  final Context context;
  final String apiUrl;
  final Gson gson = new Gson();
  User user;

  public ZhiyueModel(Context context, String apiUrl) {
    this.context = context;
    this.apiUrl = apiUrl;
  }

  public User getUser() {
    return user;
  }

  /**
   * Throws NullPointerException until loadUser has set user.
   */
  public String getUserId() {
    return user.getUserId();
  }

  public void loadUser() throws IOException {
    user = call(User.class, "user");
  }

  public String url(String path) {
    return apiUrl + path;
  }

  /** Posts params (name, value, ...; null values left out) to path and parses the answer. */
  public <T> T call(Type type, String path, Object... params) throws IOException {
    StringBuilder form = new StringBuilder();
    // Params come in pairs, so an odd count runs past the end of the array at params[i + 1].
    for (int i = 0; i < params.length; i += 2) {
      if (params[i + 1] != null) {
        // Only values are encoded and every kept pair ends with '&', e.g. ("id", 7, "x", null)
        // gives "id=7&".
        form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1].toString(), "UTF-8")).append('&');
      }
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
    try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
      return gson.fromJson(in, type);
    }
  }

  public File cacheFile(String url) {
    // No fetch happens here, so the path is known before any download.
    return new File(context.getCacheDir(), Uri.parse(url).getLastPathSegment());
  }

  public File download(String url) throws IOException {
    File file = cacheFile(url);
    try (InputStream in = new URL(url).openStream()) {
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    return file;
  }
}
