package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup step that stores the CORS filter as "proxykey26"; it is null while quarkus.http.cors is
 * off, and finalizeRouter then leaves the filter out.
 */
public class VertxHttpProcessor$cors implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        context.putValue("proxykey26", new CORSRecorder(Config.HttpConfiguration_2).corsHandler());
    }
}
