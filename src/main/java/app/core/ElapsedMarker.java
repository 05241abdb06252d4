/*
 * Pairs a tag with the elapsedRealtime reading taken at construction; getClass() throws
 * NullPointerException first if the service's session state is null.
 */
package app.core;

import android.os.SystemClock;

public final class ElapsedMarker {
    public final long createdAt;
    public final String tag;

    public ElapsedMarker(ServiceContext service, String tag) {
        this.tag = tag;

        service.getSessionState().getClass();
        this.createdAt = SystemClock.elapsedRealtime();
    }
}
