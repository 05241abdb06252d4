package app.core;

// Stand-in for Guava's never-successful future task of a periodic schedule: runs the command each time it is called and
// completes only with the command's failure.
public final class RepeatingTask extends AbstractTask implements Runnable {
    public final Runnable command;

    public RepeatingTask(Runnable command) {
        this.command = command;
    }

    @Override
    public void run() {
        try {
            command.run();
        } catch (RuntimeException | Error e) {
            fail(e);
            throw e;
        }
    }
}
