/*
 * ResultDialog close listener that ends HelpTougaoActivity once the dialog is closed.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.widget.ResultDialog;

class FinishResultListener
  implements ResultDialog.OnCloseListener
{
  final HelpTougaoActivity activity;

  FinishResultListener(HelpTougaoActivity paramHelpTougaoActivity)
  {
    this.activity = paramHelpTougaoActivity;
  }

  @Override
  public void onClose()
  {
    // Reports RESULT_OK to the caller when the result dialog closes.
    activity.setResult(Activity.RESULT_OK);
    // setResult comes before finish so the starting activity receives the result code.
    activity.finish();
  }
}
