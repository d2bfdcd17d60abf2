/*
 * Click handler that forwards a tap to the activity's presenter to save a draft, bracketed by
 * NBSEventTraceEngine enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DraftClickListener
  implements View.OnClickListener
{
  final HelpTougaoActivity activity;

  DraftClickListener(HelpTougaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView)
  {
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    // presenter is read when the click happens, so it must be set before the view can be tapped.
    activity.presenter.saveDraft();
    NBSEventTraceEngine.onClickEventExit();
  }
}
