/*
 * Handles the result of deleting a comment chosen from the menu, reaching the adapter through
 * three owner links. A failure or a nonzero result code shows the failure toast. Success shows the
 * success toast, drops the comment from the adapter's list, tells the delete listener and
 * refreshes the list.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;

class DeleteCommentCallback implements DeleteCommentTask.DeleteResultListener {
    final CommentMenuItemListener owner;

    DeleteCommentCallback(CommentMenuItemListener arg) {
        this.owner = arg;
    }

    @Override
    public void handle(final Exception exception,
                       final ActionMessage actionMessage) {
        // The exception is checked first, so actionMessage is read only when the request returned
        // without one.
        if (exception != null || actionMessage.getCode() != 0) {
            MessageUtil.showToast(owner.owner.owner.adapter.activity, owner.owner.owner.adapter.activity.getString(R.string.comment_delete_fail));
        } else {
            MessageUtil.showToast(owner.owner.owner.adapter.activity,
                    owner.owner.owner.adapter.activity
                            .getString(R.string.comment_delete_success));
            // Removal is skipped when the list is null, empty or no longer holds this comment, but
            // the listener call and the refresh still run.
            if (owner.owner.owner.adapter.comments != null) {
                if (owner.owner.owner.adapter.comments.size() > 0) {
                    if (owner.owner.owner.adapter.comments
                            .contains(owner.owner.comment)) {
                        owner.owner.owner.adapter.comments
                                .remove(owner.owner.comment);
                    }
                }
            }

            if (owner.owner.owner.adapter.deleteListener != null) {
                owner.owner.owner.adapter.deleteListener.onCommentDeleted();
            }
            // The refresh comes last, so the redrawn list already lacks the removed comment.
            owner.owner.owner.adapter.notifyDataSetChanged();
        }
    }
}
