/*
 * Opens the list of users who liked one comment, passing the comment's id and 0 to
 * ArticleAgreeUsersActivity.start when the view it is set on is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeUsersClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    final ArticleComment comment;

    LikeUsersClickListener(ArticleCommentAdapter.CommentHolder arg, ArticleComment articleComment) {
        this.owner = arg;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The comment is captured at construction rather than read from the holder, so the
        // listener stays tied to the comment it was built for.
        ArticleAgreeUsersActivity.start(owner.adapter.activity, comment.getId(), 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
