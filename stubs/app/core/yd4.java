package app.core;

import java.util.List;

// Stand-in for the drag scope a draggable's pointer loop keeps (LambdaDispatcher kind 5): g, the changes of the
// pointer event seen last, and e, the velocity tracker the drag feeds.
public final class yd4 {
    public List g;
    public f54 e;

    /** The first change of the event that is still pressed, or null when the pointer went up. */
    public static ud4 g(List changes) {
        if (changes != null) {
            for (Object change : changes) {
                if (((ud4) change).pressed) {
                    return (ud4) change;
                }
            }
        }
        return null;
    }
}
