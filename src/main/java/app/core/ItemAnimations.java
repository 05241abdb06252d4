package app.core;

/**
 * The item card's animations (ItemCard): the artworks' spread, the card's press scale and its tilt in
 * degrees. The card's pointer handler runs them; its layer and artwork blocks read them.
 */
public final class ItemAnimations {
    public final Animatable2 artworkAnimation = new Animatable2(0.0F);
    public final Animatable2 scaleAnimation = new Animatable2(1.0F);
    public final Animatable2 tiltAnimation = new Animatable2(0.0F);
}
