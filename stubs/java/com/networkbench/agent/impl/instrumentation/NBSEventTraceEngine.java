// Stand-in for an app-monitoring SDK that no registry serves: click traces are recorded nowhere.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {
  public static void onClickEventEnter(View view, Object listener) {
  }

  public static void onClickEventExit() {
  }
}
