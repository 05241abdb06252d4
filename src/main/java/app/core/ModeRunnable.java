/*
 * Runs a Worker's process() from a Runnable, tagged with a mode byte. Both switch branches call
 * the same method, so any mode value runs the same work.
 */
package app.core;

public final class ModeRunnable implements Runnable {
    public final byte mode;
    public final Worker target;

    public ModeRunnable(Worker target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Worker target = this.target;
        // The mode is read but leads to identical behaviour for 0 and every other value.
        switch (mode) {
            case 0:
                target.process();
                return;
            default:
                target.process();
                return;
        }
    }
}
