/*
 * Adapts a supplier to Arc's InjectableBean. Scope, class and types are fixed at construction.
 * create runs the supplier, and get asks the container's active context for the scope, which
 * returns the instance it holds or has the bean create one.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import javax.enterprise.context.spi.CreationalContext;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

/**
 * A bean whose instance its supplier creates, kept in the context of its scope: what ArC
 * generates as a bean class in a normal build.
 */
class SuppliedBean<T> implements InjectableBean<T> {

    private final Class<? extends Annotation> scope;
    private final Class<?> beanClass;
    private final Set<Type> types;
    private final Supplier<T> creator;

    SuppliedBean(Class<? extends Annotation> scope, Class<?> beanClass, Set<Type> types, Supplier<T> creator) {
        this.scope = scope;
        this.beanClass = beanClass;
        this.types = types;
        this.creator = creator;
    }

    @Override
    public String getIdentifier() {
        // The identifier is the class name, so two beans of one class would get the same
        // identifier.
        return beanClass.getName();
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // The creational context is ignored; any setup the instance needs must happen inside the
        // supplier.
        return creator.get();
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // Singleton beans thus share one instance, while RequestScoped ones get one per active
        // request context.
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
