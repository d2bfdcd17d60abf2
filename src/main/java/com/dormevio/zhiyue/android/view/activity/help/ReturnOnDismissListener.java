package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.DialogInterface;

class ReturnOnDismissListener
  implements DialogInterface.OnDismissListener
{
  final HelpTougaoActivity activity;

  ReturnOnDismissListener(HelpTougaoActivity paramHelpTougaoActivity)
  {
    this.activity = paramHelpTougaoActivity;
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    // Any dismissal of the dialog reports RESULT_OK, the same as a cancel.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
