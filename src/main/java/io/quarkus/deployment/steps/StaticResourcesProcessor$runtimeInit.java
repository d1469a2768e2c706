package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.Set;

/**
 * Startup step that stores, as "proxykey116", what sets up the default route for the static files
 * under META-INF/resources; this service ships none.
 */
public class StaticResourcesProcessor$runtimeInit implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        context.putValue("proxykey116", new StaticResourcesRecorder().start(Set.of()));
    }
}
