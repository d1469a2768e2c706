/*
 * Startup step that creates an ArcRecorder, gets a container from it using the shutdown context
 * stored in the startup context, and stores that container under "proxykey106". It then puts the
 * values stored under "proxykey57" and "proxykey85" into a list, in that order, and passes the
 * container and the list to initBeanContainer, storing the result under "proxykey108". The objects
 * array carries values between these steps, so deploy depends on earlier steps having stored the
 * shutdown context and both list values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources1025303321
        implements
            io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");//record the name of the current build step
        Object[] objects = new Object[4];
        deploy_0(context, objects);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] objects) {
        try {
            objects[0] = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder recorder = (ArcRecorder) objects[0];

            context.putValue("proxykey106", recorder.getContainer(io.quarkus.runtime.ShutdownContext.class.cast(shutdownContext)));//Get the Arc container to use

            objects[2] = new ArrayList(2);
            java.util.List listeners = (java.util.List) objects[2];
            Object firstListener = context.getValue("proxykey57");
            listeners.add(firstListener);

            Object secondListener = context.getValue("proxykey85");
            listeners.add(secondListener);
            objects[3] = listeners;

            // The container is read back from the context under the key it was just stored under,
            // so the instance returned by getContainer is the one passed to initBeanContainer.
            Object container = context.getValue("proxykey106");
            List listenerList = (List) objects[3];
            context.putValue("proxykey108", recorder
                    .initBeanContainer(io.quarkus.arc.ArcContainer.class.cast(container), listenerList));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing a checked
        // Throwable here, and at runtime the original object is thrown as it is.
        throw (T) t;
    }
}
