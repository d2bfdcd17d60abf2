/*
 * Click handler for HelpTougaoActivity that swaps the clicked view for the ll_lhut_desc layout,
 * with the work wrapped in NBSEventTraceEngine enter and exit calls so the click is traced.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DescClickListener
  implements View.OnClickListener
{
  final HelpTougaoActivity activity;

  DescClickListener(HelpTougaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View paramView)
  {
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    // Hides the tapped view and shows the description area. Nothing here shows it again.
    paramView.setVisibility(View.GONE);
    // findViewById searches the activity's layout, not the clicked view, so ll_lhut_desc must be
    // in the activity's content view or this line fails.
    activity.findViewById(R.id.ll_lhut_desc).setVisibility(View.VISIBLE);
    NBSEventTraceEngine.onClickEventExit();
  }
}
