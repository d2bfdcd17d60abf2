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
    // Hides the tapped view (8 = GONE) and shows the description area (0 = VISIBLE). Nothing here
    // shows the tapped view again.
    paramView.setVisibility(8);
    activity.findViewById(R.id.ll_lhut_desc).setVisibility(0);
    NBSEventTraceEngine.onClickEventExit();
  }
}
