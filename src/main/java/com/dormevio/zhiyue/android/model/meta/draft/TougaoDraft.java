/*
 * The help post form's state, kept as JSON by the presenter; both tag lists start empty, not null.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.util.ArrayList;

public class TougaoDraft {
  public String title;
  public String description;
  public ArrayList<String> tagIds = new ArrayList<>();
  public ArrayList<String> tagNames = new ArrayList<>();

  public void setTitle(String title) {
    this.title = title;
  }
}
