// Stand-in for androidx.media3.datasource.TransferListener (Media3): told about each transfer's progress.
package androidx.media3.datasource;

public interface TransferListener {
    default void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {}
    default void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {}
    default void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {}
}
