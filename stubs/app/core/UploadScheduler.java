package app.core;

// Stand-in for the measurement SDK's upload scheduler: once ready, a DelayedTask of kind 3 has its owner start the
// upload.
public final class UploadScheduler extends ComponentBase {
    public final UploadOwner owner;

    public UploadScheduler(MeasurementCore core, MeasurementLog log, UploadOwner owner) {
        super(core, log);
        this.owner = owner;
    }

    /** Fails unless the scheduler has its core and owner. */
    public void ensureReady() {
        if (core == null || owner == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** What starts an upload. */
    public interface UploadOwner {
        void startUpload();
    }
}
