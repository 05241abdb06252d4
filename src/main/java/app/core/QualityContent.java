package app.core;

/**
 * Kind 3: the format badge's text, as its animated-content transition hands it (the scope, then the label):
 * the label in the badge style, tinted as the state's format is known or not.
 */
public final class QualityContent implements ComposeFunction {
    public final CurrentTrackHolder state;
    public final byte kind;

    public QualityContent(CurrentTrackHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object fourth) {
        String label = (String) second;
        ComposerImpl c = (ComposerImpl) third;
        boolean known = state.format != null || state.bitPerfect;
        Text.Text(label, TextStyles.badgeText, null, known ? Palette.primary : Palette.muted, null, 1, c, 0, 120);
        return UnitValue.INSTANCE;
    }
}
