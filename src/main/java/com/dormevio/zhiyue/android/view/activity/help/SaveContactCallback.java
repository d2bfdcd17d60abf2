/*
 * ContactSaver callback that drives the activity's header progress bar. onBegin shows it;
 * onComplete hides it and then reports an exception, reports a missing contact as a failed save,
 * or hands off to onContactSaved.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.task.ContactSaver;

class SaveContactCallback
  implements ContactSaver.Callback
{
  final HelpTougaoActivity activity;

  SaveContactCallback(HelpTougaoActivity paramHelpTougaoActivity)
  {
    this.activity = paramHelpTougaoActivity;
  }

  @Override
  public void onComplete(Exception paramException, Contact paramContact)
  {
    // GONE is applied before any branch, so failures also hide the progress bar.
    activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
    // An exception wins over the contact value: the error is shown and nothing else runs.
    if (paramException != null) {
      MessageUtil.showError(activity.getActivity(), paramException);
      return;
    }
    // No error but no contact is still treated as a failure, using the save_contact_failed string.
    if (paramContact == null) {
      activity.showMessage(activity.getString(R.string.save_contact_failed));
      return;
    }
    this.activity.onContactSaved();
  }

  @Override
  public void onBegin()
  {
    activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
  }
}
