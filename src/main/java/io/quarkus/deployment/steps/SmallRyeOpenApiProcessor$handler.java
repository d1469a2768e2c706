package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/**
 * Startup step that stores the handler of /q/openapi as "proxykey74"; it serves the document
 * META-INF/quarkus-generated-openapi-doc.JSON through the OpenApiDocumentService bean.
 */
public class SmallRyeOpenApiProcessor$handler implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        context.putValue("proxykey74", new OpenApiRecorder(new RuntimeValue<>(Config.HttpConfiguration_2))
                .handler(Config.OpenApiRuntimeConfig));
    }
}
