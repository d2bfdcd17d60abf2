/*
 * Dialog cancel listener that closes HelpTougaoActivity, setting its result first.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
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
    // Cancelling the dialog still reports RESULT_OK, not RESULT_CANCELED.
    activity.setResult(Activity.RESULT_OK);
    // finish runs after setResult so the caller sees the code set just above.
    activity.finish();
  }
}
