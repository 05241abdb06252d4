package app.core;

import java.util.List;

/**
 * The library's section titles (PlaylistsScreen): kind 7 heads the kept songs with the downloads still being kept
 * or queued ("Keeping N"), kind 8 a day of the play history (its date).
 */
public final class HeaderLambda implements Function3 {
    public final Object value;
    public final byte kind;

    public HeaderLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            String title = kind == 7 ? "Keeping " + ((List) value).size() : String.valueOf(value);
            Text.text(title, TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
