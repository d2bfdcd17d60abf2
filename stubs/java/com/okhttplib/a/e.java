// Stand-in for an obfuscated HTTP library that no registry serves: a callback that parses the body with Gson.
package com.okhttplib.a;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.okhttplib.a_2;

import java.io.IOException;
import java.util.List;

public abstract class e<T> {
  /** Parses a successful body into a List or one of parserResultBean(). */
  public void onResponse(a_2 response) throws IOException {
    if (!response.asd()) {
      return;
    }
    try {
      response.data = new Gson().fromJson(response.body, parserResultListOrMap() == List.class
          ? TypeToken.getParameterized(List.class, parserResultBean()).getType() : parserResultBean());
    } catch (JsonParseException ex) {
      throw new IOException(ex);
    }
  }

  public abstract Class parserResultListOrMap();

  public abstract Class<T> parserResultBean();
}
