package app.core;

// Stand-in for the measurement SDK's stored time under the names InstallReferrerHelper uses (get, set): a PrefLong.
public final class TimestampPref {
    public final PrefLong pref;

    public TimestampPref(PrefLong pref) {
        this.pref = pref;
    }

    public long get() {
        return pref.getValue();
    }

    public void set(long value) {
        pref.setValue(value);
    }
}
