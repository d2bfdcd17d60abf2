/*
 * A comment as Gson parses it from the API: its text, like flag and count, an optional audio URL,
 * image URLs and its author. The author getters read through user, so they throw when user is
 * null.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import com.dormevio.zhiyue.android.model.meta.user.User;

import java.util.List;

public class ArticleComment {
  private String id;
  private String text;
  /** 1 when the signed-in user likes it. */
  public int liked;
  public int likeCount;
  public String audio;
  public List<String> images;
  private User user;

  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  public int getLiked() {
    return liked;
  }

  public User getUser() {
    return user;
  }

  public String getCreater() {
    return user.getUserId();
  }

  public String getUserName() {
    return user.getName();
  }

  public String getUserImageId() {
    return user.getImageId();
  }
}
