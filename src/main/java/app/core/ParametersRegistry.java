/*
 * Keeps a process-wide map from names to Parameters through the shared instance. A new name is
 * stored, re-registering an equal object is accepted silently, and a different object under an
 * existing name throws GeneralSecurityException. Both methods are synchronized on the registry.
 */
package app.core;

import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry for parameters objects.
 */
public final class ParametersRegistry {
    public static final ParametersRegistry instance = new ParametersRegistry();

    public final HashMap parameters = new HashMap();

    public final synchronized void register(String objectName, Parameters parameters)
            throws GeneralSecurityException {
        // Compares with equals, not identity, so an equal but distinct object under the same name
        // is not an error.
        if (this.parameters.containsKey(objectName)) {
            if (!this.parameters.get(objectName).equals(parameters)) {
                throw new GeneralSecurityException(
                        "Parameters object with name "
                                + objectName
                                + " already exists ("
                                + this.parameters.get(objectName)
                                + "), cannot insert "
                                + parameters);
            }
        } else {
            this.parameters.put(objectName, parameters);
        }
    }

    public final synchronized void registerAll(Map parameters) throws GeneralSecurityException {
        // Holds the lock for the whole loop. If an entry conflicts, the entries registered before
        // it stay, and the rest are skipped.
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            register((String) entry.getKey(), (Parameters) entry.getValue());
        }
    }
}
