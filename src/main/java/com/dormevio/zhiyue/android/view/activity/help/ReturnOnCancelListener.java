package com.dormevio.zhiyue.android.view.activity.help;

import android.content.DialogInterface;

class ReturnOnCancelListener
  implements DialogInterface.OnCancelListener
{
  final HelpTougaoActivity activity;

  ReturnOnCancelListener(HelpTougaoActivity paramHelpTougaoActivity)
  {
    this.activity = paramHelpTougaoActivity;
  }

  @Override
  public void onCancel(DialogInterface paramDialogInterface)
  {
    // Cancelling the dialog still reports RESULT_OK (-1), not RESULT_CANCELED.
    activity.setResult(-1);
    activity.finish();
  }
}
