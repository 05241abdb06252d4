package app.core;

// Stand-in for a no-argument function type (kotlin Function0) used for click handlers and value suppliers.
public interface ClickAction extends Callback, DefaultLocalProvider {
    /** The lyrics page's "still loading" value (LyricsRenderer shows a spinner while its lyrics state holds it). */
    LineSet INSTANCE_A = new LineSet() {
        @Override
        public String toString() {
            return "LyricsLoading";
        }
    };

    @Override
    Object invoke();
}
