/*
 * Builds nine ConfigValidationMetadata entries, puts them into a HashSet and passes that set to
 * ConfigRecorder.validateConfigProperties. Each entry pairs a property name with a type name, an
 * empty list and a default value string. deploy allocates 22 slots. deploy_0 puts the recorder in
 * slot 0, each entry in an even slot from 2 to 18 with its cast reference in the next odd slot,
 * and the set in slots 20 and 21. Only the odd-slot references are added to the set.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ConfigRecorder;
import io.quarkus.arc.runtime.ConfigRecorder.ConfigValidationMetadata;

import java.util.HashSet;
import java.util.Set;

import static java.util.Collections.emptyList;

public class ConfigBuildStep$validateConfigValues1665125174
        implements
            io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ConfigBuildStep.validateConfigValues");
        Object[] objects = new Object[22];
        deploy_0(context, objects);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] objects) {

        objects[0] = new ConfigRecorder();
        // The set's iteration order follows hashing, not the order of the add calls below.
        objects[20] = new HashSet();

        // The type is given either as a primitive name such as "int" or as a fully qualified class
        // name, and the default is always passed as a string, here "60".
        objects[2] = new ConfigValidationMetadata("io.smallrye.health.timeout.seconds", "int",
                emptyList(), "60");
        // The cast only checks the type and returns the same reference, so slots 2 and 3 hold one
        // instance.
        objects[3] = ConfigValidationMetadata.class
                .cast(								objects[2]);


        objects[4] = new ConfigValidationMetadata("trusty.explainability.numberOfPerturbations",
                "java.lang.Integer", emptyList(), "1");
        objects[5] = ConfigValidationMetadata.class
                .cast(								objects[4]);

        objects[6] = new ConfigValidationMetadata(
                "trusty.explainability.counterfactuals.goalThreshold", "java.lang.Double",
                emptyList(), "0.01");
        objects[7] = ConfigValidationMetadata.class
                .cast(								objects[6]);

        objects[8] = new ConfigValidationMetadata(
                "mp.messaging.incoming.trusty-explainability-request.throttled.unprocessed-record-max-age.ms",
                "java.lang.Long", emptyList(), "60000");
        objects[9] = ConfigValidationMetadata.class
                .cast(								objects[8]);

        objects[10] = new ConfigValidationMetadata("io.smallrye.health.uncheckedExceptionDataStyle",
                "java.lang.String", emptyList(), "rootCause");
        objects[11] = ConfigValidationMetadata.class
                .cast(								objects[10]);

        objects[12] = new ConfigValidationMetadata("trusty.explainability.numberOfSamples",
                "java.lang.Integer", emptyList(), "100");
        objects[13] = ConfigValidationMetadata.class
                .cast(								objects[12]);

        objects[14] = new ConfigValidationMetadata("io.smallrye.health.emptyChecksOutcome",
                "java.lang.String", emptyList(), "UP");
        objects[15] = ConfigValidationMetadata.class
                .cast(								objects[14]);

        objects[16] = new ConfigValidationMetadata("io.smallrye.health.context.propagation", "boolean",
                emptyList(), "false");
        objects[17] = ConfigValidationMetadata.class
                .cast(								objects[16]);

        // This is the only entry with a null default; the other eight carry a default string.
        objects[18] = new ConfigValidationMetadata("quarkus.http.proxy.enable-forwarded-prefix", "boolean",
                emptyList(), null);
        objects[19] = ConfigValidationMetadata.class
                .cast(								objects[18]);

        Set metadataSet = (Set) objects[20];
        metadataSet.add(objects[3]);
        metadataSet.add(objects[5]);
        metadataSet.add(objects[7]);
        metadataSet.add(objects[9]);
        metadataSet.add(objects[11]);
        metadataSet.add(objects[13]);
        metadataSet.add(objects[15]);
        metadataSet.add(objects[17]);
        metadataSet.add(objects[19]);
        objects[21] = metadataSet;
        // Slot 21 holds the same set as slot 20, so validation receives all nine entries added
        // above.
        Set validationSet = (Set) objects[21];
        ((ConfigRecorder) objects[0]).validateConfigProperties(validationSet);
    }
}
