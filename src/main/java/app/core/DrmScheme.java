package app.core;

import java.util.UUID;

/** A DRM scheme as a session names it: the scheme's version, its UUID, the device's serial number and who manages it. */
public abstract class DrmScheme {
    public final String version;
    public final UUID schemeUuid;
    public final String serialNumber;
    public final SchemeManager schemeManager;

    protected DrmScheme(String version, UUID schemeUuid, String serialNumber, SchemeManager schemeManager) {
        this.version = version;
        this.schemeUuid = schemeUuid;
        this.serialNumber = serialNumber;
        this.schemeManager = schemeManager;
    }
}
