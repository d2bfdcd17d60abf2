/*
 * Opens the image viewer on a list of image urls handed in at creation, always starting at the
 * first image and passing no extra options.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageListClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;
    /**
     * The raw List is stored as given, without a copy. Index 0 is where the viewer starts.
     */
    final List imageUrls;

    ImageListClickListener(ArticleCommentAdapter.CommentHolder arg, List list) {
        this.owner = arg;
        this.imageUrls = list;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        ImageViewerLauncher.openImages(owner.adapter.activity, imageUrls, 0, null, null, null, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
