package app.core;

/** Where a scan stands (PlaylistSectionLambda's status row): ScanReading, ScanProgress or ScanDone. */
public abstract class ScanStatus {
}
