/*
 * Handles taps on a comment's audio control, choosing an action from whichever of the holder's
 * start, paused or playing views is visible. From the start view it plays the local file if one
 * exists, or else starts a download with the item's download callback, or else shows a toast. From
 * the paused view it resumes the player found under currentAudioPath, and from the playing view it
 * pauses it. The adapter's shared audioPlayers collection caps how many players may start and is
 * also where paused or playing players are looked up, so currentAudioPath must be set when
 * playback begins.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.os.AsyncTask;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.utils.StringUtil;
import com.dormevio.zhiyue.android.utils.audio.AudioPlayer;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioPlayTask;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class AudioPlayClickListener implements View.OnClickListener {
    final ArticleCommentAdapter.CommentHolder owner;

    AudioPlayClickListener(ArticleCommentAdapter.CommentHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);

        // Visibility is checked in the order start, paused, playing, and only the first visible
        // view's branch runs. If none is visible, the click does nothing beyond tracing.
        if (owner.startView.getVisibility() == View.VISIBLE) {
            // A new playback is rejected once four or more players exist. With three it still
            // proceeds.
            if (this.owner.adapter.audioPlayers.size() > 3) {
                MessageUtil.showToast(owner.adapter.activity, "你打开太多语音播放了");
                // Each early return closes the trace opened on entry, so the enter and exit calls
                // stay paired.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            if (this.owner.audioItem.audioFile != null && new File(this.owner.audioItem.audioFile).exists()) {
                // Recording the path here lets the paused and playing branches later find this
                // player in audioPlayers.
                this.owner.audioItem.currentAudioPath = this.owner.audioItem.audioFile;
                this.owner.setAudioState(2);
                AudioPlayTask playTask = new AudioPlayTask(new File(this.owner.audioItem.audioFile),
                        this.owner.adapter.audioPlayers).setPlayCallback(this.owner.audioItem.createPlayCallback());
                Void[] params = new Void[0];
                // An AsyncTask is run through the trace library's execute wrapper; anything else
                // uses its own execute with the same empty parameter array.
                if (!(playTask instanceof AsyncTask)) {
                    playTask.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute(playTask, params);
                }
            } else if (this.owner.audioItem.audioUrl != null && !this.owner.audioItem.audioUrl.equals("-1") && !this.owner.audioItem.audioUnavailable) {
                this.owner.setAudioState(1);
                ZhiyueApplication application = (ZhiyueApplication) this.owner.adapter.activity.getApplicationContext();
                AudioDownloadTask downloadTask = new AudioDownloadTask(application.getModel(),
                        this.owner.audioItem.audioUrl).setDownloadCallback(this.owner.audioItem.createDownloadCallback());
                Void[] params = new Void[0];
                if (!(downloadTask instanceof AsyncTask)) {
                    downloadTask.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute(downloadTask, params);
                }
            } else {
                MessageUtil.showToast(this.owner.adapter.activity, "本地数据已被删除");
            }
        } else if (this.owner.pausedView.getVisibility() == View.VISIBLE) {
            // Without a recorded path there is no player to look up, so the tap is ignored.
            if (StringUtil.isBlank(this.owner.audioItem.currentAudioPath)) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            AudioPlayer player = this.owner.adapter.audioPlayers.getPlayer(this.owner.audioItem.currentAudioPath);
            // The player must still be paused; otherwise the view state is left unchanged.
            if (player == null || !player.isPaused()) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            player.resume();
            this.owner.setAudioState(2);
        } else if (this.owner.playingView.getVisibility() == View.VISIBLE) {
            if (StringUtil.isBlank(this.owner.audioItem.currentAudioPath)) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            AudioPlayer player = this.owner.adapter.audioPlayers
                    .getPlayer(this.owner.audioItem.currentAudioPath);
            // The player must still be playing before it is paused; otherwise the view state is
            // left unchanged.
            if (player == null || !player.isPlaying()) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            player.pause();
            this.owner.setAudioState(3);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
