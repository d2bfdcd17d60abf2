/*
 * Sends a like or unlike request for one comment when its like button is tapped. The like icon's
 * selection chooses the direction, and the result goes to the adapter's LikeCallback together with
 * the views it updates. It repeats the like branch of CommentMenuItemListener.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.CommentLikeTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    final ArticleComment comment;

    LikeClickListener(ArticleCommentAdapter.CommentHolder arg, ArticleComment articleComment) {
        this.owner = arg;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Disabling the button before the request stops further taps from reaching this listener
        // while it stays disabled.
        owner.likeButton.setEnabled(false);
        owner.likeButton.setClickable(false);
        // A selected icon gives agree 1 and an unselected one gives 0. The same value is sent with
        // the request and given to the callback.
        int agree = owner.likeIcon.isSelected() ? 1 : 0;
        new CommentLikeTask(ZhiyueApplication.getInstance()
                .getModel()).like(comment.getId(), agree,
                owner.adapter.areaId, owner.adapter.new LikeCallback(
                        comment, owner.likeButton, owner.likeCountView,
                        owner.likeUsersView, agree));
        NBSEventTraceEngine.onClickEventExit();
    }
}
