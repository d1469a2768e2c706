/*
 * Startup step that passes the value stored under "proxykey36" to a new ArcRecorder's
 * initExecutor, cast to ExecutorService, which fails with ClassCastException if the stored value
 * is of another type.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;

public class ArcProcessor$setupExecutor1831044820
        implements
            io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] objects = new Object[2];
        deploy_0(context, objects);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] objects) {
        objects[0] = new ArcRecorder();
        Object executor = context.getValue("proxykey36");
        ArcRecorder recorder = (ArcRecorder) objects[0];
        recorder.initExecutor(java.util.concurrent.ExecutorService.class.cast(executor));
    }
}
