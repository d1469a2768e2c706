package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup step that stores the number of Vert.x event loop (IO) threads as the "proxykey38"
 * supplier.
 */
public class VertxCoreProcessor$eventLoopCount implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        context.putValue("proxykey38", new VertxCoreRecorder().calculateEventLoopThreads(Config.VertxConfiguration));
    }
}
