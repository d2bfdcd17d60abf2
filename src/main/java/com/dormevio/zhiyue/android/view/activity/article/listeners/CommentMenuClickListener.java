/*
 * Builds and shows the action menu for one comment when its menu control is tapped. It offers
 * reply, copy, a like item whose label changes when the comment is already liked, and either
 * report or delete. The chosen item goes to CommentMenuItemListener, which reads this listener's
 * holder and comment.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.StringUtil;
import com.dormevio.zhiyue.android.view.activity.menu.ActionItem;
import com.dormevio.zhiyue.android.view.activity.menu.ActionMenuDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
class CommentMenuClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    final ArticleComment comment;

    CommentMenuClickListener(ArticleCommentAdapter.CommentHolder arg, ArticleComment articleComment) {
        this.owner = arg;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        List<ActionItem> items = new ArrayList<>();
        ActionItem likeItem = new ActionItem("点赞", 2);
        // Any nonzero liked value counts as already liked. The tag stays 2 either way, and the
        // item listener chooses like or unlike from the like icon's selection, not from this
        // value.
        if (comment.getLiked() != 0) {
            likeItem.setName("取消点赞");
        }
        ActionItem replyItem = new ActionItem("回复", 0);
        ActionItem copyItem = new ActionItem("复制", 1);
        ActionItem lastItem = new ActionItem("举报", 3);
        // Managers and the comment's author get "delete" instead of "report"
        if (StringUtil.isNotBlank(owner.adapter.zhiyueModel.getUser().getRoleTitle()) || StringUtil.equals(owner.adapter.zhiyueModel.getUserId(), comment.getUser().getUserId())) {
            lastItem = new ActionItem("删除", 4);
        }

        // The menu order is reply, copy, like, then report or delete, and it does not follow the
        // tag numbers.
        items.add(replyItem);
        items.add(copyItem);
        items.add(likeItem);
        items.add(lastItem);
        ActionMenuDialog.show(owner.adapter.activity, items, new CommentMenuItemListener(this));
        NBSEventTraceEngine.onClickEventExit();
    }
}
