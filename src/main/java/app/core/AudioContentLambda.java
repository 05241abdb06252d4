/*
 * Holds every argument of one ItemCard.drawItemCard call so that the call can be made again with a
 * composer supplied at that time. The fields are set only by the constructor and, being final,
 * never change. invoke passes them back in the same order, casts its first argument to be the
 * composer, ignores its second argument and returns Unit.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

/** Re-runs ItemCard.drawItemCard with the same arguments. */
public final class AudioContentLambda implements EffectFunction {
    public final String title;
    public final String subtitle;
    public final ArtworkSource artwork;
    public final List artworks;
    public final NoArgFunction onClick;
    public final gc4 modifier;
    public final float size;
    public final boolean expanded;
    public final ItemAnimations animations;
    public final NoArgFunction progress;
    public final float expandedSize;
    public final boolean enabled;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AudioContentLambda(String title, String subtitle, ArtworkSource artwork, List artworks, NoArgFunction onClick,
            gc4 modifier, float size, boolean expanded, ItemAnimations animations, NoArgFunction progress, float expandedSize,
            boolean enabled, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.artworks = artworks;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.expanded = expanded;
        this.animations = animations;
        this.progress = progress;
        this.expandedSize = expandedSize;
        this.enabled = enabled;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The stored changed mask goes through LabelArgs.c0 with its lowest bit set, changed1 goes
        // through it as stored, and defaults is passed unchanged.
        ItemCard.drawItemCard(this.title, this.subtitle, this.artwork, this.artworks, this.onClick, this.modifier,
                this.size, this.expanded, this.animations, this.progress, this.expandedSize, this.enabled,
                (at0) composer, LabelArgs.c0(this.changed | 1), LabelArgs.c0(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
