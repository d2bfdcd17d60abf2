/*
 * Prepares an AudioPlayer for the file on a background thread. Back on the main thread, it
 * registers the player in AudioPlayers under the file path and starts it. When playback completes,
 * it unregisters and releases the player and then calls onFinish.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.utils.audio.*;

import java.io.File;

/** Plays a file, keeping its player among the open ones until it ends. */
public class AudioPlayTask extends ApiTask<AudioPlayer> {
  public interface PlayCallback {
    void onFinish();
  }

  PlayCallback playCallback;

  public AudioPlayTask(File file, AudioPlayers audioPlayers) {
    super(() -> {
      AudioPlayer player = new AudioPlayer();
      player.setDataSource(file.getPath());
      player.prepare();
      return player;
    }, null);
    // This is assigned after super because the lambda reads the instance field playCallback, which
    // Java does not allow inside the super call's arguments. playCallback has to be set before
    // execute.
    callback = (exception, player) -> {
      // A failed prepare leaves player null and the exception is ignored. onFinish runs both on
      // failure and on normal completion.
      if (player == null) {
        playCallback.onFinish();
        return;
      }
      audioPlayers.put(file.getPath(), player);
      player.setOnCompletionListener(done -> {
        audioPlayers.remove(file.getPath());
        player.release();
        playCallback.onFinish();
      });
      player.start();
    };
  }

  public AudioPlayTask setPlayCallback(PlayCallback playCallback) {
    this.playCallback = playCallback;
    return this;
  }
}
