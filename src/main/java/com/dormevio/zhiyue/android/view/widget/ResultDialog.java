/*
 * A dialog that shows a message above a close button; tapping the button dismisses the dialog and
 * then calls the listener. The listener is attached only to the button here, so cancelling or
 * pressing back closes the dialog without calling it, unless the caller adds its own dismiss or
 * cancel listener.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.*;

public class ResultDialog extends Dialog {
  public interface OnCloseListener {
    void onClose();
  }

  public ResultDialog(Context context, String message, OnCloseListener listener) {
    super(context);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(context);
    text.setText(message);
    text.setPadding(48, 48, 48, 48);
    Button close = new Button(context);
    close.setText("关闭");
    close.setOnClickListener(view -> {
      dismiss();
      listener.onClose();
    });
    layout.addView(text);
    layout.addView(close);
    setContentView(layout);
  }
}
