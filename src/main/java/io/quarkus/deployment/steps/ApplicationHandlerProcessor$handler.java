package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * Startup step that stores the application's own request handler, for "/" and "/*", as
 * "proxykey118". No application resources are in this service, so it hands every request on and
 * routing answers 404.
 */
public class ApplicationHandlerProcessor$handler implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ApplicationHandlerProcessor.handler");
        context.putValue("proxykey118", (Handler<RoutingContext>) RoutingContext::next);
    }
}
