package app.core;

/** A finished scan ("Done"). */
public final class ScanDone extends ScanStatus {
}
