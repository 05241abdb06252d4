package app.core;

// Stand-in for the action DeferredTask's default kind submits: kind 4 runs the job's work.
public final class JobAction implements Runnable {
    public final ScheduledJob job;
    public final byte kind;

    public JobAction(ScheduledJob job, byte kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && job.work != null) {
            job.work.run();
        }
    }
}
