package app.core;

/** The device part of a session's fixed data; callers use only the type. */
public interface DeviceData {
}
