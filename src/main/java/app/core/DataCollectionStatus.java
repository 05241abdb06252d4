/*
 * An immutable value holding the performance and crashlytics collection states plus a session
 * sampling rate. Equality, hashing and the text form are built from these three fields.
 */
package app.core;

public final class DataCollectionStatus {
    public final CollectionState performance;
    public final CollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus(CollectionState performance, CollectionState crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataCollectionStatus)) return false;
        DataCollectionStatus data = (DataCollectionStatus) other;
        // The two states are compared with ==, that is, by reference. The rate uses
        // Double.compare, so NaN equals NaN, and 0.0 differs from -0.0.
        return this.performance == data.performance
                && this.crashlytics == data.crashlytics
                && Double.compare(this.sessionSamplingRate, data.sessionSamplingRate) == 0;
    }

    public final int hashCode() {
        // The hash is computed as (performance * 31 + crashlytics) * 31 + the rate's hash. A null
        // state throws a NullPointerException here.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ")";
    }
}
