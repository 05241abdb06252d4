/*
 * DrmScheme subclass that passes its four constructor values straight to the superclass and
 * exposes one shared StacklessException instance.
 */
package app.core;


import java.util.UUID;

public final class DrmSchemeSession extends DrmScheme {
    public static final StacklessException SHARED_CACHE = new StacklessException();

    public DrmSchemeSession(String version, UUID schemeUuid, String serialNumber, SchemeManager schemeManager) {
        super(version, schemeUuid, serialNumber, schemeManager);
    }
}
