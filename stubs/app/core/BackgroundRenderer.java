package app.core;

// Stand-in for Compose's Box(modifier) with no content under the name the now-playing screen calls: Surfaces'
// leaf node, which draws what its modifier gives it.
public final class BackgroundRenderer {
    private BackgroundRenderer() {
    }

    public static void Render(Modifier2 modifier, Composer composer, int changed) {
        Surfaces.drawSurface(modifier, composer, changed);
    }
}
