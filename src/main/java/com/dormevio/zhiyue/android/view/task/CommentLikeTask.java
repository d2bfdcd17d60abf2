/*
 * Likes a comment, or cancels a like, through the model's generic "like" call, with id, agree and
 * areaId as parameters. The ActionMessage, or the exception with a null result, reaches the
 * callback on the main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

public class CommentLikeTask {
  final ZhiyueModel model;

  public CommentLikeTask(ZhiyueModel model) {
    this.model = model;
  }

  /** agree 1 cancels a like, 0 likes. */
  public void like(String id, int agree, String areaId, ApiTask.Callback<ActionMessage> callback) {
    new ApiTask<>(() -> model.<ActionMessage>call(ActionMessage.class, "like", "id", id, "agree", agree, "areaId", areaId),
        callback).execute();
  }
}
