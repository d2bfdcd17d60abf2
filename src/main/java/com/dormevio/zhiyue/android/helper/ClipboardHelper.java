/*
 * Puts text on the system clipboard as the new primary plain-text clip, labelled "text", replacing
 * whatever clip was there.
 */
package com.dormevio.zhiyue.android.helper;

import android.content.*;

public class ClipboardHelper {
  final Context context;

  public ClipboardHelper(Context context) {
    this.context = context;
  }

  public void copyText(String text) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
  }
}
