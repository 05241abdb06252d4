package app.core;

// Stand-in for media3's internal player as RunnableTask2 reads it: its analytics collector (U) and its renderer slots (a_3).
public class mx1 {
    public PlayerCommands U;
    public Slot[] a_3;

    /** One renderer slot of the player. */
    public static final class Slot {
        public TrackRenderer renderer;
    }

    /** A renderer, known by the track type it plays. */
    public interface TrackRenderer {
        int getTrackType();
    }
}
