/*
 * Opens the image viewer on a url list given at creation, starting at a chosen index. Unlike
 * ImageClickListener, the list comes from the caller rather than from an image holder.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImagePositionClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    final List imageUrls;
    /**
     * Starting index into imageUrls, passed to the viewer unchanged.
     */
    final int position;

    ImagePositionClickListener(ArticleCommentAdapter.CommentHolder arg, List list, int pos) {
        this.owner = arg;
        this.imageUrls = list;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        ImageViewerLauncher.openImages(owner.adapter.activity, imageUrls, this.position, null, null, null, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
