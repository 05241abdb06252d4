package app.core;

// Stand-in for media3's ConditionVariable under the name AsyncCodecAdapter gives it: block() waits until the condition
// is opened; the adapter closes it by clearing opened before it asks its thread to flush.
public final class BlockingCondition {
    public boolean opened;

    public synchronized void block() throws InterruptedException {
        while (!opened) {
            wait();
        }
    }

    /** Opens the condition and wakes the waiters; false when it was open already. */
    public synchronized boolean open() {
        if (opened) {
            return false;
        }
        opened = true;
        notifyAll();
        return true;
    }
}
