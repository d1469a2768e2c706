/*
 * Creates the main router at startup and stores it in the context under proxykey64. It then builds
 * a Mutiny router from that same value and stores it under proxykey65. The initializeRouter and
 * finalizeRouter steps read these keys, so this step must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, new Object[4]);
    }

    // registerList holds the recorder and config values of this step
    public void deploy_0(StartupContext context, Object[] registerList) {
        registerList[2] = Config.HttpBuildTimeConfig;
        registerList[3] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) registerList[2];
        HttpConfiguration httpConfiguration = (HttpConfiguration) registerList[3];

        registerList[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig,
                new io.quarkus.runtime.RuntimeValue<>(httpConfiguration));

        Supplier vertxSupplier = (Supplier) context.getValue("proxykey42");
        io.quarkus.vertx.http.runtime.VertxHttpRecorder ref = (io.quarkus.vertx.http.runtime.VertxHttpRecorder) registerList[0];
        // initializeRouter takes the supplier read from proxykey42, so that key must be filled
        // before this step runs.
        Object router = ref.initializeRouter(vertxSupplier);
        context.putValue("proxykey64", router);

        // The router is read back from proxykey64 rather than taken from the local variable, so
        // the Mutiny router wraps whatever that key holds at this point.
        Object methodResultMutinyRouter = ref.createMutinyRouter((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey64"));
        context.putValue("proxykey65", methodResultMutinyRouter);
    }

}
