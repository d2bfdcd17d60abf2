/*
 * Report screen. start passes the reported item's id and type as extras. onCreate builds a reason
 * box and a send button in code. Each tap posts the id, type and reason to "report", then toasts
 * success and closes the screen, or shows the failure and stays open.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.task.ApiTask;

public class InformActivity extends Activity {
  public static void start(Activity activity, String id, int type) {
    activity.startActivity(new Intent(activity, InformActivity.class).putExtra("id", id).putExtra("type", type));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    EditText reason = new EditText(this);
    reason.setHint("举报理由");
    Button send = new Button(this);
    send.setText("举报");
    layout.addView(reason);
    layout.addView(send);
    setContentView(layout);
    send.setOnClickListener(view -> {
      // The text is read at tap time, so each tap sends what is typed then.
      String text = reason.getText().toString();
      // A missing type extra is sent as 0; a null id is left out of the form.
      new ApiTask<ActionMessage>(() -> ZhiyueApplication.getInstance().getModel().call(ActionMessage.class, "report",
          "id", getIntent().getStringExtra("id"), "type", getIntent().getIntExtra("type", 0), "reason", text), (exception, message) -> {
        if (!MessageUtil.showFailure(this, exception, message)) {
          MessageUtil.showToast(this, "举报成功");
          finish();
        }
      }).execute();
    });
  }
}
