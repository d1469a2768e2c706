/*
 * Hands Arc seven beans, each a SuppliedBean that pairs a scope, a bean class and its lookup types
 * with a supplier that builds the instance. Suppliers run only when Arc creates an instance. They
 * pull their own dependencies from the running container through lookup and select, so beans are
 * wired to each other at creation time, not while this list is built.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.QuarkusIdentityProviderManagerImpl;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;
import org.eclipse.microprofile.config.ConfigProvider;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The beans that the request handlers look up in Arc, each creating the library's own class. Arc
 * loads this provider through META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Nothing inside the suppliers runs here. The identity manager's executor calls
        // ExecutorRecorder.getCurrent for each command, so it uses whatever executor is current
        // when work is submitted. PathMatchingHttpSecurityPolicy is also typed as
        // HttpSecurityPolicy, so the authorizer's select(HttpSecurityPolicy.class) includes it.
        // The request-scoped identity association gets one instance per request.
        List<InjectableBean<?>> beans = List.of(
                new SuppliedBean<>(Singleton.class, SmallRyeHealthReporter.class, Set.of(SmallRyeHealthReporter.class),
                        () -> {
                            SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
                            // SuppliedBean.create only calls the supplier, so no container
                            // lifecycle callback runs; postConstruct must be called here before
                            // the reporter is handed out.
                            reporter.postConstruct();
                            return reporter;
                        }),
                new SuppliedBean<>(Singleton.class, OpenApiDocumentService.class, Set.of(OpenApiDocumentService.class),
                        () -> new OpenApiDocumentService(null, ConfigProvider.getConfig())),
                new SuppliedBean<>(Singleton.class, QuarkusIdentityProviderManagerImpl.class,
                        Set.of(IdentityProviderManager.class),
                        () -> QuarkusIdentityProviderManagerImpl.builder()
                                .addProvider(new AnonymousIdentityProvider())
                                .setBlockingExecutor(command -> ExecutorRecorder.getCurrent().execute(command))
                                .build()),
                new SuppliedBean<>(Singleton.class, PathMatchingHttpSecurityPolicy.class,
                        Set.of(PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class),
                        PathMatchingHttpSecurityPolicy::new),
                new SuppliedBean<>(Singleton.class, HttpAuthenticator.class, Set.of(HttpAuthenticator.class),
                        () -> new HttpAuthenticator(lookup(IdentityProviderManager.class),
                                select(PathMatchingHttpSecurityPolicy.class), select(HttpAuthenticationMechanism.class),
                                select(IdentityProvider.class))),
                new SuppliedBean<>(Singleton.class, HttpAuthorizer.class, Set.of(HttpAuthorizer.class),
                        () -> construct(HttpAuthorizer.class, lookup(HttpAuthenticator.class),
                                lookup(IdentityProviderManager.class), new AuthorizationController(),
                                select(HttpSecurityPolicy.class))),
                new SuppliedBean<>(RequestScoped.class, SecurityIdentityAssociation.class,
                        Set.of(SecurityIdentityAssociation.class, CurrentIdentityAssociation.class),
                        () -> inject(new SecurityIdentityAssociation(), "identityProviderManager",
                                lookup(IdentityProviderManager.class))));
        // Only beans are contributed; the other three arguments are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    private static <T> T lookup(Class<T> type) {
        // Resolves one instance at call time, so it works only once the container is running, as
        // it is inside a supplier.
        return Arc.container().instance(type).get();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static <T> Instance<T> select(Class type) {
        // The raw Class parameter lets the unchecked result be assigned to an Instance of whatever
        // element type the receiving constructor declares.
        return Arc.container().select(type);
    }

    // The library declares these injection points package-private, for the beans ArC generates in
    // its own packages; they are reached through reflection here.
    private static <T> T construct(Class<T> type, Object... arguments) {
        try {
            // The order of getDeclaredConstructors is not specified, so the type must declare
            // exactly one constructor for this to pick the intended one.
            Constructor<T> constructor = (Constructor<T>) type.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            // Arguments are matched by position; a wrong count or type throws
            // IllegalArgumentException, which is not a ReflectiveOperationException and so leaves
            // unwrapped.
            return constructor.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the constructor itself arrives as InvocationTargetException
            // and is wrapped here with the type's name.
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static <T> T inject(T bean, String fieldName, Object value) {
        try {
            // getDeclaredField looks only at the bean's own runtime class, not its superclasses,
            // so the field must be declared there.
            Field field = bean.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(bean, value);
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inject " + fieldName, e);
        }
    }
}
