/*
 * Wraps a transport so that calls carrying two-part credentials request both credential tasks
 * before their stream is released, and holds back shutdown while such calls are counted. newStream
 * counts credential calls in pendingCalls. close and closeNow move the counter into its shut-down
 * range and, if calls remain, park their status in pendingShutdown or pendingCompletion.
 * flushPending hands the parked statuses to the superclass once the counter is zero.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class DelegatingCredentialsChannel extends ForwardingTransport {
    /**
     * Status that new calls fail with after close or closeNow. It is volatile because newStream
     * reads it without holding the lock.
     */
    public volatile CallStatus status;
    public CallStatus pendingShutdown;
    public CallStatus pendingCompletion;
    // Negative while open; shutting down adds Integer.MAX_VALUE so it reaches zero once no calls are pending
    public final AtomicInteger pendingCalls;
    public final TaggedCallback selfRef;
    public final TransportHandle delegate;

    public DelegatingCredentialsChannel(TransportFactory factory, TransportHandle delegate, String s) {
        // Starting at -Integer.MAX_VALUE leaves room for increments. For example, one pending call
        // gives -2147483646, and close then adds Integer.MAX_VALUE to reach 1, so shutdown waits
        // for that call.
        this.pendingCalls = new AtomicInteger(-2147483647);
        this.selfRef = new TaggedCallback(this, (byte) 4);
        ky2.x(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final OutboundStream newStream(CallMethod method, CallHeaders headers, CallSettings callOptions, TracerFactory[] clientStreamTracerFactories) {
        CredentialPair callCredentials = callOptions.credentials;
        if (callCredentials == null) {
            callCredentials = null;
        }
        if (callCredentials != null) {
            MetadataApplier imageRequestBuilder = new MetadataApplier(this.delegate, method, headers, callOptions, this.selfRef, clientStreamTracerFactories);

            // A positive result means shutdown has already begun. For example, after close with no
            // calls the counter is 0, and this bump makes it 1. The decrement through selfRef
            // brings it back to 0 and runs flushPending, and the call then fails with the stored
            // status.
            if (this.pendingCalls.incrementAndGet() > 0) {
                DelegatingCredentialsChannel channel = (DelegatingCredentialsChannel) this.selfRef.owner;
                if (channel.pendingCalls.decrementAndGet() == 0) {
                    channel.flushPending();
                }
                return new FailingStream(this.status, clientStreamTracerFactories);
            }
            // If requesting either credential task throws, the call fails through the applier with
            // a credentials error carrying the cause, instead of the exception escaping.
            try {
                Task[] tasks = new Task[2];
                tasks[0] = callCredentials.first.requestTask();
                tasks[1] = callCredentials.second.requestTask();
                Tasks.whenAll(tasks).addOnCompleteListener(CallExecutors.DIRECT, new CredentialsListener(tasks[0], imageRequestBuilder, tasks[1]));
            } catch (Throwable e) {
                imageRequestBuilder.fail(CallStatus.CREDENTIALS_ERROR.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(e));
            }

            OutboundStream stream;
            // Under the applier's lock, if no stream is attached yet, a DelayedStream is put in
            // both fields so the caller gets a stream now.
            synchronized (imageRequestBuilder.lock) {
                stream = (OutboundStream) imageRequestBuilder.stream;
                if (stream == null) {
                    stream = new DelayedStream("call_credentials");
                    imageRequestBuilder.delayedStream = stream;
                    imageRequestBuilder.stream = stream;
                }
            }
            return stream;
        } else if (this.pendingCalls.get() >= 0) {
            return new FailingStream(this.status, clientStreamTracerFactories);
        } else {
            return this.delegate.newStream(method, headers, callOptions, clientStreamTracerFactories);
        }
    }


    @Override
    public final void closeNow(CallStatus status2) {
        CallStatus status = status2;

        ky2.x(status, "status");

        synchronized (this) {

            int value = this.pendingCalls.get();
            // On the first shutdown request the status is recorded and the counter moves into the
            // non-negative range. If calls are still pending, the status is parked for
            // flushPending.
            if (value < 0) {
                this.status = status;
                this.pendingCalls.addAndGet(Integer.MAX_VALUE);

                if (this.pendingCalls.get() != 0) {

                    this.pendingCompletion = status;
                    return;
                }
            } else {

                // If shutdown is already under way, an already parked closeNow status is kept over
                // later ones. With no calls pending, the new status goes straight to the
                // superclass.
                if (this.pendingCompletion != null) {

                    return;
                }

                if (this.pendingCalls.get() != 0) {

                    this.pendingCompletion = status;
                    return;
                }
            }

        }


        super.closeNow(status);
    }

    @Override
    public final void close(CallStatus status) {
        ky2.x(status, "status");
        synchronized (this) {
            // Only the first close while the channel is open has any effect. Later calls, or a
            // close after closeNow, return without doing anything.
            boolean bl = this.pendingCalls.get() < 0;
            if (!bl) {
                return;
            }
            this.status = status;
            this.pendingCalls.addAndGet(Integer.MAX_VALUE);
            if (this.pendingCalls.get() != 0) {
                this.pendingShutdown = status;
                return;
            }
        }
        super.close(status);
    }

    @Override
    public final TransportHandle getDelegate() {
        return this.delegate;
    }

    public final void flushPending() {
        CallStatus pendingShutdown;
        CallStatus pendingCompletion;
        // Parked statuses are read and cleared under the lock but delivered outside it, close
        // before closeNow, so a second flushPending finds nothing to deliver.
        synchronized (this) {
            boolean bl = this.pendingCalls.get() != 0;
            if (bl) {
                return;
            }
            pendingShutdown = this.pendingShutdown;
            pendingCompletion = this.pendingCompletion;
            this.pendingShutdown = null;
            this.pendingCompletion = null;
        }
        if (pendingShutdown != null) {
            super.close(pendingShutdown);
        }
        if (pendingCompletion != null) {
            super.closeNow(pendingCompletion);
        }
    }
}
