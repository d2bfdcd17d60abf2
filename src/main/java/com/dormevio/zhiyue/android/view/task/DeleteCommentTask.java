/*
 * Deletes one comment by id through the model's "delete" call on a background thread. The listener
 * receives the ActionMessage, or the exception with a null result, on the main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class DeleteCommentTask {
  public interface DeleteResultListener extends ApiTask.Callback<ActionMessage> {
  }

  final ZhiyueModel model;
  final String id;

  public DeleteCommentTask(ZhiyueModel model, String id) {
    this.model = model;
    this.id = id;
  }

  public void delete(DeleteResultListener listener) {
    new ApiTask<>(() -> model.<ActionMessage>call(ActionMessage.class, "delete", "id", id), listener).execute();
  }
}
