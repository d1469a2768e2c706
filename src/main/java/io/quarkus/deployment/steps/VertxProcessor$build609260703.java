/*
 * Configures and starts Vert.x at startup. It creates a VertxRecorder and calls configureVertx
 * with the supplier from proxykey42, two empty HashMaps, NORMAL launch mode and the
 * ShutdownContext. It then calls forceStart with the same key and stores the result under
 * proxykey102.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, new Object[6]);
    }

    // registerList holds the recorder and intermediate objects of this step
    public void deploy_0(StartupContext context, Object[] registerList) {
        registerList[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        // Both maps stay empty, so configureVertx gets no message consumer configurations and no
        // codecs.
        registerList[2] = new HashMap();
        registerList[3] = (HashMap) registerList[2];
        registerList[4] = new HashMap();
        registerList[5] = (HashMap) registerList[4];
        Supplier value = (Supplier) context.getValue("proxykey42");
        HashMap messageConsumerConfigurations = (HashMap) registerList[3];
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        HashMap codecByClass = (HashMap) registerList[5];
        io.quarkus.vertx.runtime.VertxRecorder ref = (io.quarkus.vertx.runtime.VertxRecorder) registerList[0];
        ref.configureVertx(value, messageConsumerConfigurations, mode, shutdownContext, codecByClass);

        // The supplier is read from proxykey42 again, after configureVertx has already run with
        // it.
        Object methodResult = ref.forceStart((Supplier) context.getValue("proxykey42"));
        context.putValue("proxykey102", methodResult);
    }

}
