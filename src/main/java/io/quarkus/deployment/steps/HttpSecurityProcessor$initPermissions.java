/*
 * Builds the table of named policies that permission settings can refer to. It then stores, in the
 * startup context, what the recorder's initPermissions returns for the build-time HTTP
 * configuration.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;

import java.util.Map;
import java.util.function.Supplier;

/**
 * Startup step that stores, as "proxykey57", the bean container listener that loads the
 * quarkus.http.auth.permission.* settings with the built-in policies deny, permit and
 * authenticated.
 */
public class HttpSecurityProcessor$initPermissions implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initPermissions");
        // A permission's policy value picks an entry by key; the test's "deny" setting for
        // /q/openapi resolves to DenySecurityPolicy and answers 403. Map.of throws
        // IllegalArgumentException on a duplicate key.
        Map<String, Supplier<HttpSecurityPolicy>> policies = Map.of(
                "deny", DenySecurityPolicy::new,
                "permit", PermitSecurityPolicy::new,
                "authenticated", AuthenticatedHttpSecurityPolicy::new);
        // Both config roots are filled by Config.readConfig, which ApplicationImpl runs before any
        // step; before that they are null.
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2),
                Config.HttpBuildTimeConfig);
        context.putValue("proxykey57", recorder.initPermissions(Config.HttpBuildTimeConfig, policies));
    }
}
