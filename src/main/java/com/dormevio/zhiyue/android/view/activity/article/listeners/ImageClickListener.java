/*
 * Opens the image viewer on the holder's image list at the index fixed when this listener was
 * created, passing no extra options and false for the final flag.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.ImageHolder owner;
    /**
     * Index into owner.imageUrls of the image the viewer shows first.
     */
    final int position;

    ImageClickListener(ArticleCommentAdapter.ImageHolder arg, int pos) {
        this.owner = arg;
        this.position = pos;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        ImageViewerLauncher.openImages(owner.adapter.activity, owner.imageUrls, this.position, null, null, null, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
