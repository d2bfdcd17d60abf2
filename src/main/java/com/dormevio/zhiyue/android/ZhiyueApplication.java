/*
 * Keeps the one app-wide ZhiyueModel, built in onCreate with the API base URL from the "api.url"
 * system property, else the api_url string resource; getInstance returns null until onCreate has
 * run.
 */
package com.dormevio.zhiyue.android;

import android.app.Application;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class ZhiyueApplication extends Application {
  private static ZhiyueApplication instance;
  private ZhiyueModel model;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    model = new ZhiyueModel(this, System.getProperty("api.url", getString(R.string.api_url)));
  }

  public static ZhiyueApplication getInstance() {
    return instance;
  }

  public ZhiyueModel getModel() {
    return model;
  }
}
