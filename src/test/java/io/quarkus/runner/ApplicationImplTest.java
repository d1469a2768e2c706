/*
 * Each test sets its settings, including a fresh free port, as JVM system properties, starts a new
 * ApplicationImpl and sends requests with the JDK HttpClient. The AfterEach hook closes a started
 * application and clears the properties, so no test sees another's settings or port.
 */
package io.quarkus.runner;

import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the service through ApplicationImpl, as Quarkus.run does, on a free port of localhost,
 * and talks to it over HTTP.
 */
class ApplicationImplTest {

    /**
     * All six health paths are checked alike for status, body and content type.
     */
    private static final String[] HEALTH_PATHS = { "/q/health", "/q/health/live", "/q/health/ready",
            "/q/health/started", "/q/health/well", "/q/health/group" };

    private final HttpClient client = HttpClient.newHttpClient();
    /**
     * Records every key set as a system property; system properties are global to the JVM, so they
     * must be cleared again.
     */
    private final Map<String, String> settings = new HashMap<>();
    private ApplicationImpl application;
    private int port;

    @AfterEach
    void stop() {
        // A start that threw leaves the application assigned but not started, so close is skipped
        // for it.
        if (application != null && application.isStarted()) {
            application.close();
        }
        settings.keySet().forEach(System::clearProperty);
    }

    private void start(String... keysAndValues) throws IOException {
        // Clears what an earlier start in the same test set; the CORS test starts twice, and its
        // second start must not keep quarkus.http.cors.
        settings.keySet().forEach(System::clearProperty);
        settings.clear();
        // Port 0 makes the OS pick a free port; the socket is closed so the service can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        settings.put("quarkus.http.host", "localhost");
        settings.put("quarkus.http.port", String.valueOf(port));
        // Arguments alternate key and value, so an odd count throws
        // ArrayIndexOutOfBoundsException. They are put after host and port, so they can override
        // them.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Config.readConfig reads system properties during start, so these must be set first.
        settings.forEach(System::setProperty);
        application = new ApplicationImpl();
        // A configuration error surfaces as the exception thrown from here, which the refusal
        // tests expect.
        application.start(new String[0]);
    }

    private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    private HttpResponse<String> get(String path) throws Exception {
        return send(request(path));
    }

    @Test
    void listensOnTheConfiguredPortHandsEveryPathToTheApplicationAndClosesOnStop() throws Exception {
        start();
        assertEquals(404, get("/").statusCode());
        assertEquals(404, get("/any/path").statusCode());
        application.close();
        // Once closed, the socket no longer accepts connections, so the client fails instead of
        // getting a response.
        assertThrows(ConnectException.class, () -> get("/"));
    }

    @Test
    void refusesToStartOnASettingOfTheWrongType() {
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> start("trusty.explainability.numberOfSamples", "abc"));
        // String.valueOf turns a missing cause into "null", so the assertion fails with a message
        // rather than a NullPointerException.
        assertTrue(String.valueOf(failure.getCause()).contains("trusty.explainability.numberOfSamples"), failure::toString);
    }

    @Test
    void refusesToStartWithoutTheForwardedPrefixSetting() {
        // An empty value counts as missing.
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> start("quarkus.http.proxy.enable-forwarded-prefix", ""));
        assertTrue(String.valueOf(failure.getCause()).contains("quarkus.http.proxy.enable-forwarded-prefix"),
                failure::toString);
    }

    @Test
    void healthAnswersUp() throws Exception {
        start();
        for (String path : HEALTH_PATHS) {
            HttpResponse<String> response = get(path);
            // Every path answers 200, a body with status UP, and JSON with a UTF-8 charset.
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path + ": " + response.body());
            assertEquals("application/json; charset=UTF-8", response.headers().firstValue("content-type").get());
        }
    }

    @Test
    void healthAnswersDownWith503() throws Exception {
        // With no checks registered, this setting turns the empty outcome into DOWN, which each
        // path reports with 503.
        start("io.smallrye.health.emptyChecksOutcome", "DOWN");
        for (String path : HEALTH_PATHS) {
            HttpResponse<String> response = get(path);
            assertEquals(503, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"DOWN\""), path + ": " + response.body());
        }
    }

    @Test
    void openApiServesYamlOrJsonOnRequest() throws Exception {
        start();
        // With neither a format parameter nor an Accept header the document comes as YAML;
        // ?format=json or Accept: application/json gives JSON.
        HttpResponse<String> yaml = get("/q/openapi");
        assertEquals(200, yaml.statusCode());
        assertTrue(yaml.body().contains("openapi: 3.0.3"), yaml.body());
        assertTrue(get("/q/openapi?format=json").body().contains("\"openapi\" : \"3.0.3\""));
        HttpResponse<String> json = send(request("/q/openapi").header("Accept", "application/json"));
        assertTrue(json.body().contains("\"openapi\" : \"3.0.3\""), json.body());
    }

    private HttpResponse<String> preflight() throws Exception {
        // A CORS preflight: OPTIONS with an Origin and a requested method, sent to an existing
        // path.
        return send(request("/q/health")
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org")
                .header("Access-Control-Request-Method", "GET"));
    }

    @Test
    void corsAnswersAPreflightOnlyWhenEnabled() throws Exception {
        start("quarkus.http.cors", "true");
        assertEquals("http://example.org", preflight().headers().firstValue("access-control-allow-origin").get());
        // Closing first frees the port, and the next start clears the cors setting, so the second
        // instance runs with CORS off.
        application.close();
        start();
        assertFalse(preflight().headers().firstValue("access-control-allow-origin").isPresent());
    }

    @Test
    void permissionDeniesItsPathsAndLeavesTheOthers() throws Exception {
        // A permission named "docs" denies /q/openapi only, so that path gets 403 while /q/health
        // still gets 200.
        start("quarkus.http.auth.permission.docs.paths", "/q/openapi",
                "quarkus.http.auth.permission.docs.policy", "deny");
        assertEquals(403, get("/q/openapi").statusCode());
        assertEquals(200, get("/q/health").statusCode());
    }

    @Test
    void stopLetsARequestInFlightFinish() throws Exception {
        // The 10 second shutdown timeout is far above the 1.5 second the slow check takes.
        start("quarkus.shutdown.timeout", "10s");
        // The registry outlives the application, so the check is removed in the finally block.
        HealthRegistries.getRegistry(HealthType.LIVENESS).register("slow", () -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            return HealthCheckResponse.up("slow");
        });
        try {
            CompletableFuture<HttpResponse<String>> inFlight = client.sendAsync(request("/q/health/live").build(),
                    HttpResponse.BodyHandlers.ofString());
            // About 500 ms in, the request is inside the check's 1500 ms sleep when close starts.
            // The check ends near 1500 ms, well before the 10 s timeout, so the request can
            // finish.
            Thread.sleep(500);
            application.close();
            HttpResponse<String> response = inFlight.get();
            assertEquals(200, response.statusCode());
            // The check's name in the body shows that this check served the request.
            assertTrue(response.body().contains("\"name\": \"slow\""), response.body());
        } finally {
            HealthRegistries.getRegistry(HealthType.LIVENESS).remove("slow");
        }
    }
}
