package app.core;

// Stand-in for androidx.fragment's record of a launched intent sender: the fragment that launched it and its request code.
public final class LaunchRecord {
    public final String fragmentId;
    public final int requestCode;

    public LaunchRecord(String fragmentId, int requestCode) {
        this.fragmentId = fragmentId;
        this.requestCode = requestCode;
    }
}
