package app.core;

/**
 * The idle Discover page's backdrop (HomeScreen's animated-visibility content): the explore page's artworks as the
 * gradient banner, which fades and slides away as the page scrolls (progress, the ScrollToTopAction). The surface style
 * and theme ride along for the banner's gradient, which takes the page's base colour in both.
 */
public final class ExploreBackdropLambda implements ComposableFunction3 {
    public final java.util.List artworks;
    public final ClickAction progress;
    public final boolean liquid;
    public final Theme theme;

    public ExploreBackdropLambda(java.util.List artworks, ClickAction progress, boolean liquid, Theme theme) {
        this.artworks = artworks;
        this.progress = progress;
        this.liquid = liquid;
        this.theme = theme;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        HomeScreenKt.GradientBanner(this.artworks, this.progress, ModifierCompanion.INSTANCE, (ComposeContext) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
