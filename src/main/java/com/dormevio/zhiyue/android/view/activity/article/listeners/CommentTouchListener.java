package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {
    final ArticleCommentAdapter owner;

    CommentTouchListener(ArticleCommentAdapter arg) {
        owner = arg;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // touchListener fires once at the start of each touch.
        // Returning false leaves the event unconsumed, so click handling still runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && owner.touchListener != null) {
            owner.touchListener.onTouched();
        }

        return false;
    }
}
