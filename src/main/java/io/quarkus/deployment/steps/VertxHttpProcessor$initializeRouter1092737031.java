package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Slots run from 0 to 33, so 34 entries are needed; the two config objects take the top
        // slots.
        deploy_0(context, new Object[34]);
    }

    // registerList holds the recorder, routes, handlers and config values of this step
    public void deploy_0(StartupContext context, Object[] registerList) {
        registerList[32] = Config.HttpBuildTimeConfig;
        registerList[33] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) registerList[32];
        HttpConfiguration httpConfiguration = (HttpConfiguration) registerList[33];

        registerList[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig,
                new io.quarkus.runtime.RuntimeValue<>(httpConfiguration));

        Supplier vertxSupplier = (Supplier) context.getValue("proxykey42");
        io.quarkus.vertx.http.runtime.VertxHttpRecorder ref = (io.quarkus.vertx.http.runtime.VertxHttpRecorder) registerList[0];
        // This router is separate from the one under proxykey64; every health and /openapi route
        // below goes onto it.
        Object router = ref

                .initializeRouter(vertxSupplier);
        // Each addRoute call reads proxykey120 back from the context, and nothing in between
        // overwrites it, so all seven routes land on this same router.
        context.putValue("proxykey120", router);

        // Each route follows the same pattern: create a BasicRoute, set its path, create a new
        // handler instance, then call addRoute with the router, the route and the handler. Each
        // route keeps its own slots, so none of them are shared.
        registerList[2] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[2];
        createField.setPath("/health");
        registerList[3] = createField;
        registerList[4] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        registerList[5] = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) registerList[4];

        BasicRoute route = (BasicRoute) registerList[3];
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler handler = (io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler) registerList[5];
        Object arg = context.getValue("proxykey120");
        // BasicRoute is passed where addRoute expects a Function, and
        // HandlerType.valueOf("BLOCKING") picks the BLOCKING constant, which throws
        // IllegalArgumentException if the name does not match exactly.
        ref.addRoute(((io.quarkus.runtime.RuntimeValue) arg),
                (java.util.function.Function) route, (io.vertx.core.Handler) handler,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        // The liveness handler gets its own path under /health, next to the plain /health route
        // above.
        registerList[6] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField1 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[6];
        createField1.setPath("/health/live");
        registerList[7] = createField1;
        registerList[8] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        registerList[9] = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) registerList[8];

        BasicRoute route1 = (BasicRoute) registerList[7];
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler handler1 = (io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler) registerList[9];
        Object arg1 = context.getValue("proxykey120");
        ref.addRoute(((io.quarkus.runtime.RuntimeValue) arg1),
                (java.util.function.Function) route1, (io.vertx.core.Handler) handler1,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        // Readiness, group, wellness and startup follow the same pattern, each with a new handler
        // object of its own type.
        registerList[10] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField2 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[10];
        createField2.setPath("/health/ready");
        registerList[11] = createField2;
        registerList[12] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        registerList[13] = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) registerList[12];

        BasicRoute route2 = (BasicRoute) registerList[11];
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler handler2 = (io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler) registerList[13];
        Object arg2 = context.getValue("proxykey120");
        ref.addRoute(((io.quarkus.runtime.RuntimeValue) arg2),
                (java.util.function.Function) route2, (io.vertx.core.Handler) handler2,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        // /health/group uses SmallRyeHealthGroupHandler, also registered as BLOCKING on the
        // proxykey120 router.
        registerList[14] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField3 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[14];
        createField3.setPath("/health/group");
        registerList[15] = createField3;
        registerList[16] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        registerList[17] = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) registerList[16];
        BasicRoute route3 = (BasicRoute) registerList[15];
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler handler3 = (io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler) registerList[17];
        Object arg3 = context.getValue("proxykey120");
        ref.addRoute(
                (io.quarkus.runtime.RuntimeValue) arg3,
                (java.util.function.Function) route3,
                (io.vertx.core.Handler) handler3,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        registerList[18] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField4 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[18];
        createField4.setPath("/health/well");
        registerList[19] = createField4;
        registerList[20] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        registerList[21] = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) registerList[20];
        BasicRoute route4 = (BasicRoute) registerList[19];
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler handler4 = (io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler) registerList[21];
        Object arg4 = context.getValue("proxykey120");
        ref.addRoute(
                (io.quarkus.runtime.RuntimeValue) arg4,
                (java.util.function.Function) route4,
                (io.vertx.core.Handler) handler4,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        // /health/started is the last of the six health routes; after it, slots 26 to 31 hold the
        // /openapi and root routes.
        registerList[22] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField5 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[22];
        createField5.setPath("/health/started");
        registerList[23] = createField5;
        registerList[24] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        registerList[25] = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) registerList[24];

        BasicRoute route5 = (BasicRoute) registerList[23];
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler handler5 = (io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler) registerList[25];
        Object arg5 = context.getValue("proxykey120");
        ref.addRoute(
                (io.quarkus.runtime.RuntimeValue) arg5,
                (java.util.function.Function) route5,
                (io.vertx.core.Handler) handler5,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        registerList[26] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField6 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[26];
        createField6.setPath("/openapi");
        registerList[27] = createField6;

        io.quarkus.vertx.http.runtime.BasicRoute route6 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[27];
        // Unlike the health routes, the /openapi handler is not created here; it is read from
        // proxykey74, so that key must be filled before this step runs.
        Object arg6 = context.getValue("proxykey74");
        io.vertx.core.Handler openApiHandler = (io.vertx.core.Handler) arg6;
        Object arg7 = context.getValue("proxykey120");
        ref.addRoute((io.quarkus.runtime.RuntimeValue) arg7,
                (java.util.function.Function) route6, openApiHandler,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "BLOCKING"));

        registerList[28] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField7 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[28];
        createField7.setPath("/");
        createField7.setOrder(10001);

        registerList[29] = createField7;

        io.quarkus.vertx.http.runtime.BasicRoute route7 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[29];
        Object arg8 = context.getValue("proxykey118");
        io.vertx.core.Handler handler7 = (io.vertx.core.Handler) arg8;
        // These two routes go onto the proxykey64 router, not proxykey120, so preinitializeRouter
        // must have stored it before this step.
        Object arg9 = context.getValue("proxykey64");
        // NORMAL is used here, unlike the BLOCKING type of the seven routes above.
        ref.addRoute((io.quarkus.runtime.RuntimeValue) arg9,
                (java.util.function.Function) route7, handler7,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "NORMAL"));

        registerList[30] = new io.quarkus.vertx.http.runtime.BasicRoute();
        io.quarkus.vertx.http.runtime.BasicRoute createField8 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[30];
        createField8.setPath("/*");
        createField8.setOrder(10001);

        registerList[31] = createField8;

        io.quarkus.vertx.http.runtime.BasicRoute route8 = (io.quarkus.vertx.http.runtime.BasicRoute) registerList[31];
        Object arg10 = context.getValue("proxykey118");
        io.vertx.core.Handler handler8 = (io.vertx.core.Handler) arg10;
        Object arg11 = context.getValue("proxykey64");
        ref.addRoute((io.quarkus.runtime.RuntimeValue) arg11,
                (java.util.function.Function) route8, handler8,
                (io.quarkus.vertx.http.runtime.HandlerType) io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                        "NORMAL"));

    }

}
