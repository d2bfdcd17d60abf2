/*
 * Shows short toasts. showFailure reports an exception first, or else a nonzero ActionMessage code
 * with its message, and returns true when either happened, so callers run their success path only
 * on false.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

public class MessageUtil {
  public static void showToast(Context context, String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  public static void showToastResource(Context context, int resId) {
    showToast(context, context.getString(resId));
  }

  public static void showError(Context context, Exception exception) {
    showToast(context, "出错了: " + exception.getMessage());
  }

  public static boolean showFailure(Context context, Exception exception, ActionMessage message) {
    if (exception != null) {
      showError(context, exception);
    } else if (message.getCode() != 0) {
      showToast(context, message.getMessage());
    }
    // message is read only when exception is null, so it may be null whenever an exception is
    // given.
    return exception != null || message.getCode() != 0;
  }
}
