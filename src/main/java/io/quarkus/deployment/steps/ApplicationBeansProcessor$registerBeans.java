package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup step that stores, as "proxykey85", the bean container listener through which the larger
 * program registers its own parts; none of them are in this service, so it registers nothing.
 */
public class ApplicationBeansProcessor$registerBeans implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ApplicationBeansProcessor.registerBeans");
        context.putValue("proxykey85", (BeanContainerListener) beanContainer -> {
        });
    }
}
