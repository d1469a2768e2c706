/*
 * Finishes HTTP routing at startup. It builds a VertxHttpRecorder from the HTTP build-time and
 * runtime config, creates a graceful-shutdown filter and stores it in the StartupContext, and
 * passes two routers from the context to mountFrameworkRouter with the prefix /q/. It then gives
 * three prioritized filters, the config, the routers and other context values to finalizeRouter.
 * Data moves between steps only through context keys. proxykey64 and proxykey65 are written by the
 * preinitializeRouter step and proxykey120 by the initializeRouter step, so this step must run
 * after both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590
        implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The length 15 covers the highest slot written, index 14, and a new array on each call
        // means no slot values carry over between deploys.
        deploy_0(context, new Object[15]);
    }

    // registerList holds the recorder, intermediate objects and config values of this step
    public void deploy_0(StartupContext context, Object[] registerList) {
        // Config values go in the top slots, 13 and 14, and are read back through casts, so Config
        // must hold these exact types or a ClassCastException follows.
        registerList[13] = Config.HttpBuildTimeConfig;
        registerList[14] = Config.HttpConfiguration_2;
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) registerList[13];
        HttpConfiguration httpConfiguration = (HttpConfiguration) registerList[14];

        registerList[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig,
                new io.quarkus.runtime.RuntimeValue<>(httpConfiguration));

        io.quarkus.vertx.http.runtime.VertxHttpRecorder ref = (io.quarkus.vertx.http.runtime.VertxHttpRecorder) registerList[0];

        // The filter is stored under proxykey122 and read back just before the finalizeRouter
        // call; moving that read above this put would pick up whatever the key held earlier.
        context.putValue("proxykey122", ref.createGracefulShutdownHandler());

        Object router = context.getValue("proxykey64");

        Object mountField = context.getValue("proxykey120");
        // proxykey120 holds the router that the initializeRouter step filled with the health and
        // /openapi routes, and proxykey64 holds the one created in preinitializeRouter.
        ref.mountFrameworkRouter(
                (io.quarkus.runtime.RuntimeValue) router,
                (io.quarkus.runtime.RuntimeValue) mountField,

                "/q/");

        // The capacity of 3 matches the three SimpleFilter objects built below, each pairing a
        // handler read from the context with a priority.
        registerList[8] = new ArrayList(3);

        registerList[2] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter createField = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) registerList[2];

        createField.setHandler(
                (io.vertx.core.Handler) context.getValue("proxykey26"));

        createField.setPriority(300);

        registerList[3] = createField;
        registerList[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter createField1 = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) registerList[4];

        createField1.setHandler(
                (io.vertx.core.Handler) context.getValue("proxykey54"));

        createField1.setPriority(200);

        registerList[5] = createField1;
        registerList[6] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter createField2 = (io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) registerList[6];
        createField2.setHandler(
                (io.vertx.core.Handler) context.getValue("proxykey55"));
        createField2.setPriority(100);
        registerList[7] = createField2;
        // Insertion order is kept, so the list holds the filters with priorities 300, 200 and 100
        // in that sequence.
        List listField = (List) registerList[8];

        Object arg = registerList[3];
        listField.add(arg);

        Object arg1 = registerList[5];
        listField.add(arg1);

        Object arg2 = registerList[7];
        listField.add(arg2);

        List createField3 = listField;
        List filters = createField3;
        // Slots 8 and 9 refer to the same list object, so finalizeRouter receives the very list
        // filled above.
        registerList[9] = filters;
        registerList[10] = Config.LiveReloadConfig_2;
        // An empty Optional is passed here rather than null.
        registerList[11] = Optional.empty();
        registerList[12] = Config.ShutdownConfig;
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey108");
        Consumer routerConsumer = (Consumer) context.getValue("proxykey116");
        List filterList = (List) registerList[9];
        Supplier vertxSupplier = (Supplier) context.getValue("proxykey42");
        LiveReloadConfig liveReloadConfig = (LiveReloadConfig) registerList[10];
        Object optionalArg = registerList[11];

        Optional optional = (Optional) optionalArg;

        io.quarkus.runtime.RuntimeValue httpRouterField = (io.quarkus.runtime.RuntimeValue) context
                .getValue("proxykey64");

        io.quarkus.runtime.RuntimeValue mountedFrameworkRouterField = (io.quarkus.runtime.RuntimeValue) context
                .getValue("proxykey65");

        // valueOf needs the exact constant name and throws IllegalArgumentException for any other
        // string, so this step always passes NORMAL.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");

        // The value read here is the filter stored under proxykey122 above, cast back to
        // GracefulShutdownFilter.
        GracefulShutdownFilter gracefulShutdownFilter = (GracefulShutdownFilter) context
                .getValue("proxykey122");

        ShutdownConfig shutdownConfig = (ShutdownConfig) registerList[12];

        Object object = context.getValue("proxykey36");

        // Every argument is positional, so the order must match the recorder's signature;
        // proxykey36 is cast to Executor right at the call and throws ClassCastException if the
        // key holds another type.
        ref.finalizeRouter(
                beanContainer,
                routerConsumer,
                filterList,

                vertxSupplier,
                liveReloadConfig,
                optional,
                httpRouterField,
                mountedFrameworkRouterField,
                "/",
                launchMode,
                false,
                null,
                gracefulShutdownFilter,
                shutdownConfig,
                (java.util.concurrent.Executor) object);

    }

}
