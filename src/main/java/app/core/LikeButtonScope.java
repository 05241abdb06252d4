/*
 * Keeps one PlayerComponents.LikeButton call's callback, modifier, liked state and changed flags,
 * so that each time the composer invokes this block the button is composed again from them.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.LikeButton: composes it again with the same arguments. */
public final class LikeButtonScope implements EffectFunction {
    public final byte kind;
    public final int changed;
    public final Callback onLike;
    public final Modifier2 modifier;
    public final boolean liked;

    public LikeButtonScope(byte kind, int changed, Callback onLike, Modifier2 modifier, boolean liked) {
        this.kind = kind;
        this.changed = changed;
        this.onLike = onLike;
        this.modifier = modifier;
        this.liked = liked;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The low bit is set on the saved flags before VoiceFilter.updateChangedFlags sees them,
        // and the composer passed in now is the one used.
        PlayerComponents.LikeButton(VoiceFilter.updateChangedFlags(changed | 1), (Composer) composer, onLike, modifier, liked);
        return UnitValue.INSTANCE;
    }
}
