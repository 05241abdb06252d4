// Stand-in for media3's default bitmap executor supplier under its raw name (kind 1): one background thread behind a listening executor.
package app.core;

import java.util.concurrent.Executors;

public final class hu implements Provider2 {
    public final byte kind;

    public hu(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new DelegatingExecutorService(Executors.newSingleThreadExecutor());
    }
}
