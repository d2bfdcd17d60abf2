package com.dormevio.zhiyue.android.view.activity.help;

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
    // Reports RESULT_OK (-1) to the caller when the result dialog closes.
    activity.setResult(-1);
    activity.finish();
  }
}
