package app.core;

/** The outcome of an install session as UpdateInstallReceiver reports it. */
public enum InstallStatus {
    OK,
    PENDING,
    FAILED
}
