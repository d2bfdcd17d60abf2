/*
 * A contact that holds only a public phone field.
 */
package com.dormevio.zhiyue.android.model.meta.user;

public class Contact {
  public String phone;
}
