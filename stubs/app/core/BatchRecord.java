package app.core;

// Stand-in for the measurement SDK's stored upload batch: the app it is for and its upload type.
public final class BatchRecord {
    public final String packageName;
    public final UploadType type;

    public BatchRecord(String packageName, UploadType type) {
        this.packageName = packageName;
        this.type = type;
    }
}
