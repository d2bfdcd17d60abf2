/*
 * Text watcher on the title field. It caps the trimmed title at 50 characters, updates the count
 * view, and makes the button clickable only from 5 characters. It also stores the title in the
 * activity's draft, creating the draft if needed.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

class TitleWatcher
  implements TextWatcher
{
  final HelpTougaoActivity activity;
  final Button button;

  TitleWatcher(HelpTougaoActivity paramHelpTougaoActivity, Button paramButton)
  {
    this.activity = paramHelpTougaoActivity;
    this.button = paramButton;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // The text is trimmed before counting, so leading and trailing spaces never count toward
    // either limit.
    String title = paramEditable.toString().trim();
    if (title != null) {
      int length = title.length();
      // For example, 53 characters are cut to 50 and written back to titleEdit, and the count
      // shows 50/50.
      if (length > 50) {
        title = title.substring(0, 50);
        activity.titleEdit.setText(title);
        activity.titleCountView.setText("50/50");
      } else {
        activity.titleCountView.setText(length + "/50");
      }
      // length holds the count before any cut. With 3 characters the button is greyed and not
      // clickable; at 5 or more it becomes clickable.
      if (length < 5) {
        this.button.setTextColor(activity.getResources().getColor(R.color.iOS7_b));
        this.button.setClickable(false);
      } else {
        this.button.setTextColor(activity.getResources().getColor(R.color.iOS7_h0__district));
        this.button.setClickable(true);
      }
      // The draft is created on demand, so typing a title alone is enough to bring one into being.
      if (activity.draft == null) {
        activity.draft = new TougaoDraft();
      }
      activity.draft.setTitle(title);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
