// Stand-in for an app-monitoring SDK that no registry serves: marks instrumented classes, nothing more.
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
