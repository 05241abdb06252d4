package app.core;

/** An item a StorageProcessor is processing (CollectContinuation3 keeps it across suspensions). */
public class StorageItem {
}
