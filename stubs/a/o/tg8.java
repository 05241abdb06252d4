package a.o;

// Stand-in for the measurement SDK's client task base under the raw name MeasurementServiceTask extends: run() makes the call a(), and on a
// failure (or with no service) tells the task through b(); a_3 is the time the task was made.
public abstract class tg8 implements Runnable {
    public final long a_3 = System.currentTimeMillis();
    public final ch8 host;

    /** reportErrors: whether the SDK logs a failed call; the stand-in logs none. */
    public tg8(ch8 host, boolean reportErrors) {
        this.host = host;
    }

    public abstract void a();

    public void b() {
    }

    @Override
    public void run() {
        if (host.f == null) {
            b();
            return;
        }
        try {
            a();
        } catch (RuntimeException e) {
            b();
        }
    }
}
