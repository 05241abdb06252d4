package app.core;

import java.util.concurrent.Semaphore;

/** Runs a command on a PooledExecutor's pool, then gives back the permit it took. */
public final class ReleasingRunnable implements Runnable {
    public final PooledExecutor owner;
    public final Runnable command;
    public final byte kind;

    public ReleasingRunnable(PooledExecutor owner, Runnable command, byte kind) {
        this.owner = owner;
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            command.run();
        } finally {
            ((Semaphore) owner.limiter).release();
        }
    }
}
