/*
 * Provides one lazily created shared DefaultFactory through double-checked locking on a volatile
 * field. A separate EMPTY instance is built when the class loads.
 */
package app.core;

import app.core.a28;
import app.core.e18;
import java.util.Collections;
import java.util.Map;

public final class DefaultFactory {
    public static volatile DefaultFactory instance;
    public static final DefaultFactory EMPTY;

    static {
        DefaultFactory defaultFactory = new DefaultFactory();
        Map map = Collections.EMPTY_MAP;
        EMPTY = defaultFactory;
    }

    public static DefaultFactory getInstance() {
        DefaultFactory instance = DefaultFactory.instance;
        if (instance != null) {
            return instance;
        }
        // The second read, made under the class lock, sees an instance that another thread stored
        // after the first read, so that instance is returned rather than a second one being
        // created.
        synchronized (DefaultFactory.class) {
            DefaultFactory instance2 = DefaultFactory.instance;
            if (instance2 != null) {
                return instance2;
            }
            int ignored = e18.a;
            DefaultFactory created = a28.d0();
            DefaultFactory.instance = created;
            return created;
        }
    }
}
