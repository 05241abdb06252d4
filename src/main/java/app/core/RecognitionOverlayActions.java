package app.core;

/**
 * The recognition overlay's query actions (AppUtils2): each hands onQueryAction a query to look up in the
 * app with two flags, whether to play it and whether as a radio. Kinds 0 to 2 are a match's Play in Aether, AI Radio
 * and Search (what was heard when nothing matched is searched by DispatchThunk kind 20); kind 5 is a history
 * row's tap, which searches for that song.
 */
public final class RecognitionOverlayActions implements NoArgFunction, de2 {
    public final te2 onQueryAction;
    public final Object subject;
    public final byte kind;

    public RecognitionOverlayActions(te2 onQueryAction, Object subject, byte kind) {
        this.onQueryAction = onQueryAction;
        this.subject = subject;
        this.kind = kind;
    }

    public RecognitionOverlayActions(te2 onQueryAction, byte kind) {
        this(onQueryAction, null, kind);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return onQueryAction.invoke(subject, Boolean.TRUE, Boolean.FALSE);
            case 1:
                return onQueryAction.invoke(subject, Boolean.TRUE, Boolean.TRUE);
            default:
                return onQueryAction.invoke(subject, Boolean.FALSE, Boolean.FALSE);
        }
    }

    /** Kind 5: a history entry was tapped; a found song is searched by its title and artist. */
    @Override
    public Object invoke(Object entry) {
        return onQueryAction.invoke(queryFor(entry), Boolean.FALSE, Boolean.FALSE);
    }

    /** What a history entry is looked up by: a song's title and artist, anything else by its text. */
    static String queryFor(Object entry) {
        if (entry instanceof Song) {
            Song song = (Song) entry;
            return (song.title + " " + song.artist).trim();
        }
        return String.valueOf(entry);
    }
}
