package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import java.util.concurrent.Callable;

/** Runs a call in the background and hands its result or failure to a callback on the main thread. */
public class ApiTask<T> extends AsyncTask<Void, Void, T> {
  public interface Callback<T> {
    void handle(Exception exception, T result);
  }

  final Callable<T> call;
  Callback<T> callback;
  Exception exception;

  public ApiTask(Callable<T> call, Callback<T> callback) {
    this.call = call;
    this.callback = callback;
  }

  @Override
  protected T doInBackground(Void... params) {
    try {
      return call.call();
    } catch (Exception ex) {
      exception = ex;
      return null;
    }
  }

  @Override
  protected void onPostExecute(T result) {
    callback.handle(exception, result);
  }
}
