/*
 * Holds one menu entry: the name shown on its row and the tag that ActionMenuDialog attaches to
 * that row.
 */
package com.dormevio.zhiyue.android.view.activity.menu;

public class ActionItem {
  String name;
  final Integer tag;

  public ActionItem(String name, Integer tag) {
    this.name = name;
    this.tag = tag;
  }

  public void setName(String name) {
    this.name = name;
  }
}
