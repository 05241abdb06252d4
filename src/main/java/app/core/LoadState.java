package app.core;

/** A song list's loading state as its footer reads it (SongListLambda kind 2): progress.total, the list's whole count when the source gives it. */
public class LoadState {
    public final Progress progress;

    public LoadState(Integer total) {
        this.progress = new Progress(total);
    }

    /** How far a list has loaded: the count it will reach (null: unknown). */
    public static final class Progress {
        public final Integer total;

        public Progress(Integer total) {
            this.total = total;
        }
    }
}
