package app.core;

/** The last HTTP code a status poll saw (pollStatus compares each new code with it: a lower one marks the status unavailable). */
public final class ThrottleHolder {
    private int throttled;

    public int getThrottled() {
        return throttled;
    }

    public void setThrottled(int code) {
        this.throttled = code;
    }
}
