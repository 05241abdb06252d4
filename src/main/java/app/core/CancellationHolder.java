/*
 * Wraps a CancellationException in a holder whose field cannot be reassigned, so it can be passed
 * around as one value.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public final CancellationException cancellation;

    public CancellationHolder(CancellationException cancellationException) {
        this.cancellation = cancellationException;
    }
}
