package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.List;
import java.util.Optional;

import static java.util.Collections.emptyList;

/**
 * The service's start: Quarkus.run loads this class by name. It reads the configuration, sets up
 * logging, runs every startup step in order and closes their context on stop.
 */
public class ApplicationImpl extends Application {

    // Each step runs after the steps that put the context values it reads; setupExecutor also
    // needs the Arc container that generateResources starts.
    private static final List<StartupTask> STEPS = List.of(
            new ConfigBuildStep$validateConfigValues1665125174(),
            new ThreadPoolSetup$createExecutor(),
            new HttpSecurityProcessor$initPermissions(),
            new ApplicationBeansProcessor$registerBeans(),
            new ArcProcessor$generateResources1025303321(),
            new ArcProcessor$setupExecutor1831044820(),
            new VertxCoreProcessor$build(),
            new VertxCoreProcessor$eventLoopCount(),
            new VertxProcessor$build609260703(),
            new VertxHttpProcessor$cors(),
            new HttpSecurityProcessor$setupAuthenticationMechanisms(),
            new SmallRyeOpenApiProcessor$handler(),
            new StaticResourcesProcessor$runtimeInit(),
            new ApplicationHandlerProcessor$handler(),
            new VertxHttpProcessor$preinitializeRouter1141331088(),
            new VertxHttpProcessor$initializeRouter1092737031(),
            new VertxHttpProcessor$finalizeRouter1136011590(),
            new ShutdownBuildSteps$setupShutdown(),
            new VertxHttpProcessor$openSocket1866188241());

    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        try {
            Config.readConfig();
        } catch (RuntimeException e) {
            // Logging reads the configuration too: set it up from what can be read, so the error shows.
            LoggingSetupRecorder.handleFailedStart();
            throw e;
        }
        new LoggingSetupRecorder(new RuntimeValue<>(Config.ConsoleRuntimeConfig)).initializeLogging(Config.LogConfig,
                Config.LogBuildTimeConfig, false, new RuntimeValue<>(Optional.empty()), emptyList(), emptyList(),
                emptyList(), new RuntimeValue<>(Optional.empty()), LaunchMode.NORMAL);
        context = new StartupContext();
        context.setCommandLineArguments(args);
        try {
            for (StartupTask step : STEPS) {
                step.deploy(context);
            }
        } catch (Throwable failure) {
            // Stops what the steps before the failing one started, so the port and threads are freed.
            context.close();
            throw failure;
        }
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.8.3.Final",
                "cdi, security, smallrye-health, smallrye-openapi, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        return "http-service";
    }
}
