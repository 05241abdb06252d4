/*
 * Runs each submitted Runnable at once on the calling thread. Both ids take the same path, so
 * SAME_THREAD and BACKGROUND behave identically.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final byte id;
    public static final DirectExecutor SAME_THREAD = new DirectExecutor((byte) 0);
    public static final DirectExecutor BACKGROUND = new DirectExecutor((byte) 1);

    public DirectExecutor(byte id) {
        this.id = id;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.id) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
