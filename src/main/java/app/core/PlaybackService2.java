package app.core;

/**
 * The playback command message that PlaybackControlAdapter builds: command holds the last command set
 * (1 play, 2 pause, 3 skip to next, 4 skip to previous; 0 none). Its schema string is hidden like the
 * others', and nothing builds one yet.
 */
public final class PlaybackService2 extends GeneratedMessageLite {
    private static final PlaybackService2 DEFAULT_INSTANCE = new PlaybackService2();

    static {
        GeneratedMessageLite.o(PlaybackService2.class, DEFAULT_INSTANCE);
    }

    public int command;

    public final void play() {
        command = 1;
    }

    public final void pause() {
        command = 2;
    }

    public final void skipNext() {
        command = 3;
    }

    public final void skipPrevious() {
        command = 4;
    }

    @Override
    public final Object s(int i) {
        switch (i - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new PlaybackService2();
            case 4:
                return new PlaybackControlAdapter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.m(PlaybackService2.class);
            default:
                return null;
        }
    }
}
