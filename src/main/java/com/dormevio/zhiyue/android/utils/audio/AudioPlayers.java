package com.dormevio.zhiyue.android.utils.audio;

import java.util.HashMap;

/** The players now open, keyed by the path they play. */
public class AudioPlayers extends HashMap<String, AudioPlayer> {
  public AudioPlayer getPlayer(String path) {
    return get(path);
  }
}
