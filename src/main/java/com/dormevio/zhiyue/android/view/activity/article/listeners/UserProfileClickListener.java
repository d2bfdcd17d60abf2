/*
 * Opens the profile of a comment's author through UserProfileLauncher when the view this listener
 * is set on is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserProfileClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    final ArticleComment comment;

    UserProfileClickListener(ArticleCommentAdapter.CommentHolder arg, ArticleComment articleComment) {
        this.owner = arg;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The creator, image id and name all come from the comment captured at construction rather
        // than the holder's current item, and false is passed as the last argument.
        UserProfileLauncher.openProfile(owner.adapter.activity, comment.getCreater(),
                comment.getUserImageId(), comment.getUserName(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
