/*
 * A user as parsed from the API: id, display name, image id and role title, each read through a
 * getter.
 */
package com.dormevio.zhiyue.android.model.meta.user;

public class User {
  private String userId;
  private String name;
  private String imageId;
  private String roleTitle;

  public String getUserId() {
    return userId;
  }

  public String getName() {
    return name;
  }

  public String getImageId() {
    return imageId;
  }

  /** Non-blank for a manager. */
  public String getRoleTitle() {
    return roleTitle;
  }
}
