/*
 * Runs one of two keepalive steps against a shared KeepAliveController, chosen by mode. Mode 0
 * moves the controller to state 6 and shuts the transport down, but only on the first transition.
 * Every other mode clears pingFuture and then acts on the state. From state 2 it moves to 4,
 * schedules shutdownTask after timeoutNanos and sends a ping. From state 3 it schedules the next
 * ping task and returns to state 2. Controller fields are changed only while holding the
 * controller's lock, and the transport and pending ping are guarded by their own locks.
 */
package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Keepalive timer task. Mode 0 handles a missed ping response by shutting the transport
 * down; any other mode sends a keepalive ping when one is due.
 */

public final class KeepAliveTask implements Runnable {
    public final byte mode;
    public final KeepAliveController connection;

    public KeepAliveTask(KeepAliveController connection, byte mode) {
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public void run() {
        byte mode = this.mode;
        boolean isDeath = false;
        boolean isDeadlineExceeded = false;
        switch (mode) {
            case 0:
                KeepAliveController connection = this.connection;
                synchronized (connection) {
                    KeepAliveController connection2 = this.connection;
                    // The check and the write are done under the lock, so a repeated run never
                    // shuts the transport down twice.
                    if (connection2.state != 6) {
                        connection2.state = 6;
                        isDeath = true;
                    }
                }
                if (isDeath) {
                    ((PingTransport) connection.pinger.transport).shutdown(TransportStatus.FAILED.withDescription("Keepalive failed. The connection is likely gone"));
                }
                return;
            default:
                KeepAliveController connection3 = this.connection;
                synchronized (connection3) {
                    KeepAliveController connection4 = this.connection;
                    connection4.pingFuture = null;
                    int index = connection4.state;
                    // The ping below is sent after the controller lock is released, only when this
                    // branch was taken.
                    if (index == 2) {
                        connection4.state = 4;
                        connection4.shutdownFuture = connection4.scheduler.schedule(connection4.shutdownTask, connection4.timeoutNanos, TimeUnit.NANOSECONDS);
                        isDeadlineExceeded = true;
                    } else {
                        if (index == 3) {
                            ScheduledExecutorService scheduledExecutorService = connection4.scheduler;
                            PingRunnable pingTask = connection4.pingTask;
                            long j = connection4.nextPingNanos;
                            ElapsedTimer stopwatch = connection4.stopwatch;
                            TimeUnit unit = TimeUnit.NANOSECONDS;
                            // The delay is the time left until nextPingNanos, for example
                            // 5,000,000,000 minus 3,000,000,000 elapsed gives 2,000,000,000 ns.
                            connection4.pingFuture = scheduledExecutorService.schedule(pingTask, j - stopwatch.elapsedNanos(), unit);
                            this.connection.state = 2;
                        }
                    }
                }
                if (isDeadlineExceeded) {
                    final KeepAlivePinger canvas = this.connection.pinger;
                    final PingTransport transport = (PingTransport) canvas.transport;
                    final KeepAlivePingCallback callback = new KeepAlivePingCallback(canvas);
                    final DirectExecutor executor = DirectExecutor.SAME_THREAD;
                    PendingPing pingQueue;

                    synchronized (transport.lock) {
                        AssertUtils.checkState(transport.frameWriter != null);
                        // On a closed transport the callback runs at once with the close status
                        // and no ping is sent.
                        if (transport.closed) {
                            TransportStatus status = transport.closeStatus();
                            PingCallbackRunner pingCallback = new PingCallbackRunner(callback, status);
                            try {
                                executor.execute(pingCallback);
                            } catch (Throwable e) {
                                PendingPing.logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
                            }
                            return;
                        }
                        pingQueue = transport.pendingPing;
                        long pingData;
                        boolean needPing = true;
                        // Only send a new ping when none is outstanding.
                        if (pingQueue != null) {
                            pingData = 0L;
                            needPing = false;
                        } else {
                            pingData = transport.random.nextLong();
                            ElapsedTimer stopwatch2 = (ElapsedTimer) transport.timerSupplier.get();
                            stopwatch2.start();
                            pingQueue = transport.pendingPing = new PendingPing(pingData, stopwatch2);
                            transport.tracer.getClass();
                        }
                        if (needPing) {
                            // The random 64-bit payload is split into its high and low 32 bits;
                            // for example 0x0000000100000002 sends 1 and 2.
                            int i2 = (int) (pingData >>> 32);
                            transport.frameWriter.ping(i2, (int) pingData, false);
                        }
                    }

                    PingCallbackRunner pendingCallback;
                    synchronized (pingQueue) {
                        // An unfinished ping stores the callback and executor to be run later; a
                        // finished one runs the callback now with its failure, or otherwise with
                        // its round-trip time.
                        if (!pingQueue.completed) {
                            pingQueue.callbacks.put(callback, executor);
                            return;
                        }
                        TransportStatus failure = pingQueue.failure;
                        pendingCallback = failure != null ? new PingCallbackRunner(callback, failure) : new PingCallbackRunner(callback, pingQueue.roundTripNanos);
                    }
                    try {
                        executor.execute(pendingCallback);
                    } catch (Throwable e) {
                        PendingPing.logger.log(Level.SEVERE, "Failed to execute PingCallback", e);
                    }
                }
                return;
        }
    }
}
