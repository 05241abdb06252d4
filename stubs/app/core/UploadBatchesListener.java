package app.core;

// Stand-in for the measurement service's upload-batches callback interface: told of the batches the service holds.
public interface UploadBatchesListener {
    void onBatchesReceived(UploadBatchList batches);
}
