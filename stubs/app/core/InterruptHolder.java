package app.core;

// Stand-in for Guava's InterruptibleTask.Blocker: put in a running task's slot while another thread interrupts it.
public final class InterruptHolder implements Runnable {
    public final Runner task;
    volatile Thread thread;

    public InterruptHolder(Runner task) {
        this.task = task;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
    }
}
