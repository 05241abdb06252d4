/*
 * Holds a Status, with kind recording which constructor built it. getStatus returns the same
 * stored status for every kind.
 */
package app.core;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

/**
 * Wrapper around a {@link com.google.android.gms.common.api.Status}.
 */
public final class StatusResult implements StatusHolder {
    public final Status status;

    public StatusResult(StatusSource source, Status status) {
        this.kind = 0;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        switch (this.kind) {
            case 0: return this.status;
            case 1: return this.status;
            default: return this.status;
        }
    }

    public StatusResult(PendingResultBase pendingResultBase, Status status) {
        this.kind = 1;
        // Only this constructor rejects a null first argument; the StatusSource constructor
        // ignores its source.
        Objects.requireNonNull(pendingResultBase);
        this.status = status;
    }

    public final byte kind;

    public StatusResult(Status status) {
        this.kind   = 2;
        this.status = status;
    }
}
