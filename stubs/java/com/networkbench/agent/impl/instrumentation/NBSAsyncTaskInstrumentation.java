// Stand-in for an app-monitoring SDK that no registry serves: runs the task as it is, unmeasured.
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

public class NBSAsyncTaskInstrumentation {
  @SafeVarargs
  public static <P, G, R> AsyncTask<P, G, R> execute(AsyncTask<P, G, R> task, P... params) {
    return task.execute(params);
  }
}
