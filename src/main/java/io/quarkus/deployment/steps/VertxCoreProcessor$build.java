package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.concurrent.ExecutorService;

import static java.util.Collections.emptyList;

/**
 * Startup step that configures Vert.x on the "proxykey36" executor and stores its supplier as
 * "proxykey42"; Vert.x is closed when the context is.
 */
public class VertxCoreProcessor$build implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("proxykey42", new VertxCoreRecorder().configureVertx(Config.VertxConfiguration,
                LaunchMode.NORMAL, shutdownContext, emptyList(), (ExecutorService) context.getValue("proxykey36")));
    }
}
