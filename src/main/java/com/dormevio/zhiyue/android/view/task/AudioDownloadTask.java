/*
 * An ApiTask that fetches url through ZhiyueModel.download on a background thread and yields the
 * local File. The callback starts as null and has to be set with setDownloadCallback before
 * execute, because onPostExecute calls it.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

import java.io.File;

public class AudioDownloadTask extends ApiTask<File> {
  public interface DownloadCallback extends ApiTask.Callback<File> {
  }

  public AudioDownloadTask(ZhiyueModel model, String url) {
    super(() -> model.download(url), null);
  }

  public AudioDownloadTask setDownloadCallback(DownloadCallback downloadCallback) {
    callback = downloadCallback;
    return this;
  }
}
