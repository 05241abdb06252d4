package app.core;

// Stand-in for Guava's AbstractFuture.TrustedFuture under the name the future tasks extend.
public abstract class AbstractTask extends BaseFuture {
    /** Whether the future was cancelled with a request to interrupt its task. */
    public final boolean isCancellationRequested() {
        return wasInterrupted();
    }

    /** Guava's get, with its ExecutionException passed on unchecked as the compiled callers expect. */
    @Override
    public Object get() throws InterruptedException {
        try {
            return super.get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw Failures.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public Object get(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException, java.util.concurrent.TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (java.util.concurrent.ExecutionException e) {
            throw Failures.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public String pendingToString() {
        return super.pendingToString();
    }

    @Override
    public void interruptTask() {
    }
}
