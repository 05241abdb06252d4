package app.core;

/** A scan reading what it will go through ("Reading"). */
public final class ScanReading extends ScanStatus {
}
