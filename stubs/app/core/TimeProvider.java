package app.core;

// Stand-in for media3's Clock as AudioTrackOutput is given one: the wall-clock time. DEFAULT is the system's.
public interface TimeProvider {
    TimeProvider DEFAULT = System::currentTimeMillis;

    long currentTimeMillis();
}
