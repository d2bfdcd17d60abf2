/*
 * A MediaPlayer that records whether pause or resume came last, so a row can show paused or
 * playing.
 */
package com.dormevio.zhiyue.android.utils.audio;

import android.media.MediaPlayer;

public class AudioPlayer extends MediaPlayer {
  private boolean paused;

  @Override
  public void pause() {
    super.pause();
    paused = true;
  }

  public void resume() {
    start();
    paused = false;
  }

  public boolean isPaused() {
    return paused;
  }
}
