/*
 * Builds the worker executor from the thread pool config and stores it in the startup context.
 * VertxCoreProcessor$build then reads it back, so this step must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup step that creates the worker executor, with Vert.x's thread factory and context
 * handler, and stores it as "proxykey36".
 */
public class ThreadPoolSetup$createExecutor implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        VertxCoreRecorder vertxCore = new VertxCoreRecorder();
        // The cast throws ClassCastException if anything other than a ShutdownContext is stored
        // under this key.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // LaunchMode.NORMAL is given to both the executor and the thread factory, matching the
        // prod launch that ApplicationImpl reports.
        context.putValue("proxykey36", new ExecutorRecorder(Config.ThreadPoolConfig).setupRunTime(shutdownContext,
                LaunchMode.NORMAL, vertxCore.createThreadFactory(LaunchMode.NORMAL), vertxCore.executionContextHandler()));
    }
}
