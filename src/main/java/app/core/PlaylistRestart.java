package app.core;

import java.util.List;
import kotlin.Unit;

/**
 * Restart block of PlaylistContent2.renderPlaylist (the left-out NoticeContentLambda's kind 2): reruns it
 * with the same arguments and the fixed flags that kind passes.
 */
public final class PlaylistRestart implements EffectFunction {
    public final List list;
    public final MetadataResolver2 resolver;
    public final Modifier2 modifier;

    public PlaylistRestart(List list, MetadataResolver2 resolver, Modifier2 modifier) {
        this.list = list;
        this.resolver = resolver;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        PlaylistContent2.renderPlaylist(list, resolver, modifier, (at0) composer, VoiceFilter.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
