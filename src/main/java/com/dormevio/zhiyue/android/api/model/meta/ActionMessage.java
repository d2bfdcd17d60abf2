package com.dormevio.zhiyue.android.api.model.meta;

public class ActionMessage {
  private int code;
  private String message;

  /** 0 when the action was done. */
  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
