package app.core;

// Stand-in for a conflated kotlinx Channel of signals: an offer leaves it signalled until take() reads it.
public final class SignalChannel implements SignalSink {
    private boolean signalled;

    @Override
    public synchronized boolean offer(Object value) {
        signalled = true;
        return true;
    }

    /** Whether a signal came since the last take, clearing it. */
    public synchronized boolean take() {
        boolean was = signalled;
        signalled = false;
        return was;
    }
}
