/*
 * Starts the HTTP server at startup. It builds a VertxHttpRecorder from the HTTP config and calls
 * startServer with two suppliers from the context, the ShutdownContext, NORMAL launch mode, fixed
 * boolean flags and an empty list of websocket subprotocols. Any throwable from the call is
 * rethrown unchanged through a generic helper, so checked exceptions leave deploy_0 without being
 * declared or wrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[6]);
    }

    // registerList holds the recorder, intermediate objects and config values of this step
    public void deploy_0(StartupContext context, Object[] registerList) {
        try {
            registerList[4] = Config.HttpBuildTimeConfig;
            registerList[5] = Config.HttpConfiguration_2;
            HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) registerList[4];
            HttpConfiguration httpConfiguration = (HttpConfiguration) registerList[5];

            registerList[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig,
                    new io.quarkus.runtime.RuntimeValue<>(httpConfiguration));
            // The new ArrayList is never filled, so startServer always gets an empty subprotocol
            // list.
            registerList[2] = new ArrayList();
            registerList[3] = (List) registerList[2];
            Supplier value = (Supplier) context.getValue("proxykey42");
            // This value is looked up under the fully qualified class name of ShutdownContext,
            // unlike the proxykey entries.
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode mode = LaunchMode.valueOf("NORMAL");
            Supplier value1 = (Supplier) context.getValue("proxykey38");
            List websocketSubProtocols = (List) registerList[3];
            VertxHttpRecorder ref = (VertxHttpRecorder) registerList[0];
            // The arguments are positional: the four boolean literals and their places must match
            // startServer's parameter order.
            ref.startServer(
                    value,
                    shutdownContext,
                    mode,
                    false,
                    true, value1, websocketSubProtocols, false);
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw in front only lets the compiler treat the catch
            // block as ending here.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so no check runs at runtime and the original throwable is
        // thrown with its own type and stack trace, inferred as an unchecked exception at the call
        // site.
        throw (T) thrown;
    }

}
