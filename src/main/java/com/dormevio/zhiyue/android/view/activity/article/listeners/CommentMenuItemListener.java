/*
 * Carries out the action chosen from a comment's menu, reading the tag set on the tapped view and
 * reaching the comment, holder and adapter through the owning CommentMenuClickListener. Reply goes
 * to the adapter's reply listener, like sends a like request, report opens the report screen, copy
 * puts the text on the clipboard, and delete starts a request whose result DeleteCommentCallback
 * handles.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.helper.ClipboardHelper;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.menu.ActionMenuDialog;
import com.dormevio.zhiyue.android.view.task.CommentLikeTask;
import com.dormevio.zhiyue.android.view.task.DeleteCommentTask;

class CommentMenuItemListener implements ActionMenuDialog.MenuItemListener {
    final CommentMenuClickListener owner;

    CommentMenuItemListener(CommentMenuClickListener arg) {
        this.owner = arg;
    }

    // Item tags: 0 reply, 1 copy, 2 like, 3 report, 4 delete
    @Override
    public void onItemClick(View view) {
        // Unboxing assumes every menu view carries an Integer tag. A tag outside 0 to 4 falls
        // through every branch with no action.
        Integer tag = (Integer) view.getTag();
        if (tag == 0) {
            if (owner.owner.adapter.replyListener != null) {
                owner.owner.adapter.replyListener.onReply(owner.comment.getId(),
                        owner.comment.getUserName());
            }
        } else if (tag == 2) {
            // The like button is disabled before the request and handed to LikeCallback along with
            // the count and users views it updates.
            owner.owner.likeButton.setEnabled(false);
            owner.owner.likeButton.setClickable(false);
            // agree is 1 when the like icon is selected and 0 otherwise, and the same value goes
            // both to the request and to the callback.
            int agree = owner.owner.likeIcon.isSelected() ? 1 : 0;
            new CommentLikeTask(ZhiyueApplication.getInstance()
                    .getModel()).like(owner.comment.getId(),
                    agree, owner.owner.adapter.areaId, owner.owner.adapter.new LikeCallback(
                            owner.comment, owner.owner.likeButton,
                            owner.owner.likeCountView, owner.owner.likeUsersView,
                            agree));
        } else {
            if (tag == 3) {
                InformActivity.start(owner.owner.adapter.activity, owner.comment.getId(), 2);
            } else if (tag == 1) {
                new ClipboardHelper(owner.owner.adapter.activity).copyText(owner.comment.getText());
                MessageUtil.showToastResource(owner.owner.adapter.activity, R.string.copy_success);
            } else if (tag == 4) {
                DeleteCommentTask deleteTask = new DeleteCommentTask(owner.owner.adapter.zhiyueModel,
                        owner.comment.getId());
                // The result arrives later in DeleteCommentCallback, which reaches back through
                // this listener to the comment and adapter.
                deleteTask.delete(new DeleteCommentCallback(this));
            }
        }
    }
}
