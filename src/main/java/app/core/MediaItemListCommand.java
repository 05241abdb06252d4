/*
 * Unpacks a list of Bundles from a binder, converts each one with u14.b for the given connection,
 * and passes the collected list to manager.p. Every branch of the switch on the constructor's byte
 * runs these same steps. Any RuntimeException on the way is logged and handed back through qs.M
 * instead of being thrown.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class MediaItemListCommand implements n74 {
    public final byte a_3;
    public final IBinder b;

    @Override
    public final Object i(final n24 manager, final r44 connection, final int requestIndex) {
        switch (this.a_3) {
            case 0: {
                xl5 merged;
                try {
                    // fa0.a reads the list from the binder; a failure here also lands in the
                    // catch.
                    final List bundleList = fa0.a(this.b);
                    final gu2 builder = nu2.l();
                    for (int i = 0; i < bundleList.size(); ++i) {
                        final Bundle bundle = (Bundle) bundleList.get(i);
                        // Calling getClass on a null entry throws a NullPointerException, which
                        // the catch below handles like any other RuntimeException, so one null
                        // Bundle fails the whole list.
                        bundle.getClass();
                        builder.c(u14.b(connection.c, bundle));
                    }
                    // The list is built only after every Bundle has converted, so a partial list
                    // never reaches manager.p.
                    merged = builder.g();
                }
                catch (final RuntimeException ex) {
                    g13.v0("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex);
                    // Returns the exception wrapped by qs.M, so the caller gets a result and
                    // manager.p is skipped.
                    return qs.M(ex);
                }
                return manager.p(connection, merged);
            }
            case 1: {
                xl5 merged2;
                try {
                    final List bundleList2 = fa0.a(this.b);
                    final gu2 builder2 = nu2.l();
                    for (int j = 0; j < bundleList2.size(); ++j) {
                        final Bundle bundle2 = (Bundle) bundleList2.get(j);
                        bundle2.getClass();
                        builder2.c(u14.b(connection.c, bundle2));
                    }
                    merged2 = builder2.g();
                }
                catch (final RuntimeException ex2) {
                    g13.v0("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex2);
                    return qs.M(ex2);
                }
                return manager.p(connection, merged2);
            }
            default: {
                xl5 merged3;
                try {
                    final List bundleList3 = fa0.a(this.b);
                    final gu2 builder3 = nu2.l();
                    for (int k = 0; k < bundleList3.size(); ++k) {
                        final Bundle bundle3 = (Bundle) bundleList3.get(k);
                        bundle3.getClass();
                        builder3.c(u14.b(connection.c, bundle3));
                    }
                    merged3 = builder3.g();
                }
                catch (final RuntimeException ex3) {
                    g13.v0("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", ex3);
                    return qs.M(ex3);
                }
                return manager.p(connection, merged3);
            }
        }
    }

    /**
     * Takes the binder first and the byte second, the reverse of the field order.
     */
    public MediaItemListCommand(final IBinder iBinder, final byte b) {
        this.a_3 = b;
        this.b = iBinder;
    }
}
