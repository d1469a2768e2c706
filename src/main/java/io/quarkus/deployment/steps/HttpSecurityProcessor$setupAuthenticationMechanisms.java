/*
 * Builds a recorder from the same config roots as initPermissions and stores the two security
 * filters it returns, under separate keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup step that stores the authentication filter as "proxykey54" and the authorization
 * (permission check) filter as "proxykey55".
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration_2),
                Config.HttpBuildTimeConfig);
        // The build-time proactive authentication flag is passed through unchanged; it is read
        // once here, at startup.
        context.putValue("proxykey54", recorder.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
        // Stored apart from the authentication filter so the two can be placed separately when the
        // router is assembled.
        context.putValue("proxykey55", recorder.permissionCheckHandler());
    }
}
