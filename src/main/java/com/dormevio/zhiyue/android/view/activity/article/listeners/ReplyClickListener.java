/*
 * Asks the adapter's reply listener to start a reply to one comment, passing the comment's id and
 * author name when the reply control is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReplyClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    final ArticleComment comment;

    ReplyClickListener(ArticleCommentAdapter.CommentHolder arg, ArticleComment articleComment) {
        owner = arg;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // With no reply listener set on the adapter, the tap does nothing but trace, which matches
        // the menu's reply item.
        if (owner.adapter.replyListener != null) {
            owner.adapter.replyListener.onReply(comment.getId(),
                    comment.getUserName());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
