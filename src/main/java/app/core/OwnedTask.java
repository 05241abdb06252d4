/*
 * Pairs a TaskDescriptor with AbstractOwnableSynchronizer's owner-thread slot, which
 * setOwnerThread records, and prints as the task itself.
 */
package app.core;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedTask extends AbstractOwnableSynchronizer implements Runnable {
    public final TaskDescriptor task;

    public OwnedTask(TaskDescriptor name) {
        this.task = name;
    }

    @Override
    public final void run() {
    }

    public final void setOwnerThread(Thread thread) {
        super.setExclusiveOwnerThread(thread);
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
